package app.global

/** The login state the app reacts to (see GlobalStateObserver). */
enum class LoginSignal {
    None,
    OK,
    Logout,
    TokenInvalid,
    PasswdReset,
    ExitApp;

    companion object {
        // the names GlobalStateObserver reads these two states under
        val LoggedIn = OK
        val DemoDevice = ExitApp
    }
}
