package app.block

/** A running request as the alert code waits on it: whether it has finished (the list's completion handler) and its end. */
interface AlertSource {
    fun isCompleted(): Boolean

    suspend fun awaitResult()
}
