package app.preferences

/** Whether the watchlist's rows are drawn highlighted. */
object DisplayPreferences {
    var enabled = false

    fun isEnabled() = enabled
}
