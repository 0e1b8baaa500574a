/*
 * When navigator.OooOO0() returns 1, sends the current secondaryAccountFlow value with true to
 * onLoginResult. Otherwise it sends the current userNameFlow value with false.
 */
package app.login.ui

import app.login.LoginViewModel
import Oooo00o.OooOO0
import com.jaltaren.am.login.PasswdResetAction

internal class LoginStateCallback(
    private val viewModel: LoginViewModel,
    private val navigator: Oooo00o.OooO0O0_2,
    private val onLoginResult: PasswdResetAction
) : () -> Unit {
    override fun invoke() {
        val address = if (navigator.OooOO0() == 1) {
            viewModel.secondaryAccountFlow.value
        } else {
            viewModel.userNameFlow.value
        }

        val isMf: Boolean = navigator.OooOO0() == 1
        onLoginResult.invoke(address, isMf)
    }
}
