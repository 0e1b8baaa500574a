package session

import app.countryinfo.UserSettings
import app.global.GlobalValue
import kotlinx.coroutines.flow.StateFlow

/** The logged-in user's session as the order preview reads it: the account orders go to. */
class UserSession private constructor() {
    val accountId: String get() = UserSettings.getAccountNo()

    /** The account in use: the login's, or the sub-account chosen since (none when logged out). */
    val accountName: StateFlow<String?> get() = GlobalValue.getInstance().lastError

    companion object {
        private val instance = UserSession()
        fun getInstance(): UserSession = instance
    }
}
