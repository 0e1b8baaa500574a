/*
 * Works as a two-argument function that calls LoginScreen with the view model and all ten actions
 * in constructor order, plus the composer. Its own int argument is ignored. In its place, changed
 * with bit 1 set is passed through OooOoo0.OoooOO0_2.OooOo0o, so changed 0 gives 1 and changed 6
 * gives 7 before that call.
 */
package app.login.ui

import app.login.LoginViewModel
import com.jaltaren.am.login.BiometricAuthAction
import com.jaltaren.am.login.DisclaimerAction
import com.jaltaren.am.login.LoginAction
import com.jaltaren.am.login.LoginFinishAction
import com.jaltaren.am.login.LoginSuccessAction
import com.jaltaren.am.login.OpenAccountAction
import com.jaltaren.am.login.OpenPasswdForgetAction
import com.jaltaren.am.login.PasswdResetAction
import com.jaltaren.am.login.RequestDemoAction

internal class LoginScreenPreview(
    private val viewModel: LoginViewModel,
    private val onInput: LoginFinishAction,
    private val onPasswordChange: OpenAccountAction,
    private val onNameChange: LoginSuccessAction,
    private val onAction: RequestDemoAction,
    private val onSubmit: DisclaimerAction,
    private val onWelcome: OpenPasswdForgetAction,
    private val onDisclaimer: PasswdResetAction,
    private val onLogin: LoginAction,
    private val onNavigate: BiometricAuthAction,
    private val changed: Int
) :
    (o000oOoO.OooO_2, Int) -> Unit {
    override fun invoke(composer: o000oOoO.OooO_2, int: Int) {
        LoginScreen(
            viewModel, onInput, onPasswordChange, onNameChange, onAction,
            onSubmit, onWelcome, onDisclaimer, onLogin, onNavigate, composer,
            OooOoo0.OoooOO0_2.OooOo0o(changed or 1)
        )
    }
}
