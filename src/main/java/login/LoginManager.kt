package login

import app.global.GlobalValue

/** The login state as HomeFragment asks for it (GlobalValue keeps it). */
class LoginManager private constructor() {
    fun isLoggedIn(): Boolean = GlobalValue.getInstance().isLoggedIn()

    companion object {
        private val INSTANCE = LoginManager()
        fun instance(): LoginManager = INSTANCE
    }
}
