/*
 * Suspends while viewModel.events is collected, mapping LoginEvent.Success to onDisclaimer and
 * LoginEvent.Disclaimer to onLogin despite the parameter names.
 */
package app.login.ui

import app.login.LoginViewModel
import app.login.bean.LoginEvent
import o0O0oooO.OooOO0o
import com.jaltaren.am.login.DisclaimerAction
import com.jaltaren.am.login.LoginSuccessAction

internal suspend fun LoginScreenLaunchedEffect(
    viewModel: LoginViewModel,
    onDisclaimer: LoginSuccessAction,
    onLogin: DisclaimerAction
) {
    viewModel.events.OooOO0o(object : o0O0oooO.OooO0oO_2<LoginEvent> {
        override suspend fun emit(value: LoginEvent) {
            // The === check matches only the same instance, so any other event value triggers no
            // callback.
            if (value === LoginEvent.Success) onDisclaimer()
            if (value === LoginEvent.Disclaimer) onLogin()
        }
    })
}
