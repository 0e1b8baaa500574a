package app.countryinfo

/** Whether the logged-in account is a demo account ([UserSettings]'s flag). */
object AccountModeManager {
    fun isDemo(): Boolean = UserSettings.isDemo()
}
