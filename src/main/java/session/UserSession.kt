package session

import app.countryinfo.UserSettings

/** The logged-in user's session as the order preview reads it: the account orders go to. */
class UserSession private constructor() {
    val accountId: String get() = UserSettings.getAccountNo()

    companion object {
        private val instance = UserSession()
        fun getInstance(): UserSession = instance
    }
}
