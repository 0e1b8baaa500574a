/*
 * When invoked, sets the view model's UI state to LoginState.Idle through emitUiState.
 */
package app.login.ui

import app.login.LoginViewModel
import app.login.bean.LoginState

internal class WelcomeDismissAction(private val viewModel: LoginViewModel) :
    () -> Unit {
    override fun invoke() {
        viewModel.emitUiState(LoginState.Idle)
    }
}
