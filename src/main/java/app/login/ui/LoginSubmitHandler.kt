/*
 * Adapts a name-and-password callback to LoginAction, adding the rememberMe flag fixed at
 * construction.
 */
package app.login.ui

import com.jaltaren.am.login.LoginAction

internal class LoginSubmitHandler(private val loginAction: LoginAction, private val rememberMe: Boolean) :
    (String, String) -> Unit {
    override fun invoke(name: String, pwd: String) {
        loginAction.invoke(name, pwd, rememberMe)
    }
}
