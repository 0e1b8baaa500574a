package account

import app.global.GlobalValue

/** The login state as the account security page asks it. */
class AccountManager private constructor() {
    fun isLoggedIn(): Boolean = GlobalValue.getInstance().isLoggedIn()

    companion object {
        private val instance = AccountManager()
        fun getInstance(): AccountManager = instance
    }
}
