package app.login.bean

/** What the login screen shows while and after a login request (LoginViewModel.uiState). */
sealed class LoginState {
    data object Idle : LoginState()
    data object Loading : LoginState()
    /** Logged in; offer to turn on biometric login (again, after a password reset, unless [enableBiometric]). */
    data class OpenBiometric(val enableBiometric: Boolean) : LoginState()
    /** The server asks for a new password before logging in. */
    data object PasswdReset : LoginState()
    /** Logged in, with the server's reminder that the password expires soon. */
    data class PasswdWillExpiry(val message: String) : LoginState()
    /** The account may not log in from this device. */
    data object InvalidDevice : LoginState()
}

/** One-off outcomes of a login request that move the user on (LoginViewModel.events). */
sealed class LoginEvent : LoginState() {
    data object Success : LoginEvent()
    data object Disclaimer : LoginEvent()
}
