package app.block

/** What the alert list's completion handler (kind 0) asks: whether the source has finished. */
fun interface AlertSource {
    fun isCompleted(): Boolean
}
