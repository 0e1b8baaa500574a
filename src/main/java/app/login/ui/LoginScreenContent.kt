/*
 * Composes a Scaffold whose content is a composable lambda wrapping a LoginPagerPage. The page
 * receives snackbarHostState and the six action objects, while viewModel is handed straight to
 * Scaffold as its first argument. Composition is skipped when the flags and the composer both
 * allow it.
 */
package app.login.ui

import androidx.compose.runtime.Composer
import composable.ComposableLambdaFactory
import app.block.Scaffold
import app.block.SnackbarHostState
import app.login.LoginViewModel
import com.jaltaren.am.login.BiometricAuthAction
import com.jaltaren.am.login.LoginAction
import com.jaltaren.am.login.OpenAccountAction
import com.jaltaren.am.login.OpenPasswdForgetAction
import com.jaltaren.am.login.PasswdResetAction
import com.jaltaren.am.login.RequestDemoAction

internal class LoginScreenContent(
    private val viewModel: SnackbarHostState,
    private val snackbarHostState: LoginViewModel,
    private val onRememberToggle: OpenPasswdForgetAction,
    private val onForgot: PasswdResetAction,
    private val onRegister: OpenAccountAction,
    private val onLogin: RequestDemoAction,
    private val onClearError: LoginAction,
    private val onEmailChanged: BiometricAuthAction,
) : (Composer, Int) -> Unit {
    override fun invoke(composerArg: Composer, changedFlags: Int) {
        // Skips only when flags and 0xb equal 2 and the composer is skipping: flags 2 can skip,
        // while 3 gives 3 and always composes.
        if ((changedFlags and 0xb) == 2) {
            if (composerArg.skipping) {
                composerArg.skipToGroupEnd()
                return
            }
        }
        val register = onRegister
        val login = onLogin
        val rememberToggle = onRememberToggle
        val forgot = onForgot
        val clearError = onClearError
        val emailChanged = onEmailChanged
        val snackbarHostState2 = snackbarHostState
        // The page receives the actions in the order toggle, forgot, register, login, clearError,
        // emailChanged, so this order must match LoginPagerPage's parameters.
        val changedFlags2 = ComposableLambdaFactory.composableLambda(
            1203230679,
            LoginPagerPage(
                snackbarHostState2,
                rememberToggle,
                forgot,
                register,
                login,
                clearError,
                emailChanged,
            ),
            composerArg,
        )
        // Apart from viewModel and the wrapped content, every Scaffold slot is left null, zero or
        // false.
        Scaffold(
            viewModel,
            null,
            null,
            null,
            0,
            0.0f,
            null,
            null,
            false,
            false,
            null,
            null,
            null,
            changedFlags2,
            composerArg,
            100663296,
            3072,
            7934,
        )
    }
}
