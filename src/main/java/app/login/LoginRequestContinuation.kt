/*
 * Runs a two-step login in which a presession request must succeed before the login request that
 * consumes it is sent; both requests are passed to the view model's loginEvent holder through
 * take. UI state is set to Loading first and back to Idle on every path, and a presession failure
 * returns early. A successful login is dispatched on the bean's statusCode to saving the login
 * state, offering biometrics, reset, disclaimer, expiry warning or an error message. Some
 * follow-up events are launched in viewModelScope rather than awaited.
 */
package app.login

import androidx.lifecycle.viewModelScope
import app.global.AppContext as AppContextHolder
import app.countryinfo.AppSettings
import app.global.ActivityTracker
import app.global.AppContext as GlobalContext
import app.global.GlobalValue
import app.global.LoginSignal
import app.login.api.GeneratePresessionCoroutine
import app.login.api.LoginCoroutine
import app.model2.isSuccess
import app.login.bean.LoginEvent as LoginNextStep
import app.login.bean.LoginState
import app.login.bean.LoginType
import app.login.biometric.BiometricHelper
import app.logging2.Logger2
import app.util.ClipboardHelper
import app.coroutine.StringResourceUtil as ResourceHelper
import com.jaltaren.trading.R
import kotlinx.coroutines.launch

/**
 * 執行登入請求：Presession → Login，依回應狀態處理並顯示對應 UI。
 */
class LoginRequestContinuation(
    val viewModel: LoginViewModel,
    val userName: String,
    val useBiometric: Boolean,
    val password: String,
    val loginType: LoginType
) {


    suspend operator fun invoke() {
        // Both coroutines below receive this holder and are also run through its take.
        val stateHolder = viewModel.loginEvent

        // Set before any request so the screen is busy for both round trips.
        viewModel.emitUiState(LoginState.Loading)

        val presessionResult = stateHolder.take(
            GeneratePresessionCoroutine(
                stateHolder = stateHolder,
                useBiometric = useBiometric,
                username = userName
            )
        )

        val presession = presessionResult.data
        // A null body on a successful result is treated as failure because LoginCoroutine needs a
        // non-null presession.
        if (!presessionResult.isSuccess() || presession == null) {
            // 成功但無資料時視為失敗
            val failMessage = if (presessionResult.isSuccess()) "Response data is null" else presessionResult.errorMessage()
            Logger2.e("presession fail: $failMessage, ${presessionResult.code}")
            viewModel.emitUiState(LoginState.Idle)
            ClipboardHelper.showError(presessionResult.errorMessage())
            return
        }


        val loginResult = stateHolder.take(
            LoginCoroutine(
                stateHolder = stateHolder,
                username = userName,
                password = password,
                presession = presession,
                loginType = loginType,
                useBiometric = useBiometric
            )
        )

        // Idle is emitted before dispatch so that any state emitted by a branch below replaces it.
        viewModel.emitUiState(LoginState.Idle)

        if (loginResult.isSuccess()) {
            val bean = loginResult.data
            if (bean != null) {
                // Used only for getStatusMessage; falls back to the application context when no
                // activity is tracked.
                val activity = ActivityTracker.instance.activities.firstOrNull() ?: AppContextHolder.appContext()
                // The typed credentials are copied onto the bean before it is saved or used for
                // messages.
                bean.apply {
                    username = userName
                    password = this@LoginRequestContinuation.password
                }
                when (bean.statusCode) {
                    0 -> {
                        LoginViewModel.saveLoginState(bean, useBiometric)
                        // Offered only when biometrics are available, not yet enabled for this
                        // mode, and the mode's prompt flag is still true (unset counts as true);
                        // e.g. useBiometric=false, not enabled, show_open_biometric unset leads to
                        // OpenBiometric.
                        if (BiometricHelper.isAvailable(GlobalContext.appContext)
                            && !AppSettings.isBiometricEnabled(useBiometric)
                            && if (useBiometric) AppSettings.prefs.getBoolean("show_open_biometric_demo", true)
                            else AppSettings.prefs.getBoolean("show_open_biometric", true)
                            ) {
                            // The flag is false only while the global login signal is PasswdReset,
                            // which ResetPasswdContinuation emits after a password change.
                            viewModel.emitUiState(LoginState.OpenBiometric(GlobalValue.instance.loginState.value !== LoginSignal.PasswdReset))
                        } else {
                            // Launched, not awaited, so invoke may return before Success is
                            // emitted.
                            viewModel.viewModelScope.launch { viewModel.emitLoginState(LoginNextStep.Success) }
                        }
                    }
                    5 -> {
                        // The login state is not saved in this case.
                        viewModel.emitUiState(LoginState.PasswdReset)
                    }
                    7 -> {
                        LoginViewModel.saveLoginState(bean, useBiometric)
                        viewModel.viewModelScope.launch { viewModel.emitLoginState(LoginNextStep.Disclaimer) }
                    }
                    // A failed biometric login disables biometrics for this mode and updates the
                    // prompt flag, so the next attempt needs the password.
                    1, 2 -> {
                        if (loginType == LoginType.Biometric) {
                            AppSettings.setBiometricEnabled(false, useBiometric)
                            AppSettings.setOpenBiometricShown(true, useBiometric)
                            viewModel.refreshDemoFlags()
                            ClipboardHelper.showSuccess(ResourceHelper.getString(R.string.lg_biometric_password_error_tip))

                        } else {
                            ClipboardHelper.showError(
                                bean.getStatusMessage(activity)
                            )
                        }
                    }
                    // The login still succeeds and the state is saved; only a warning is shown.
                    6 -> {
                        LoginViewModel.saveLoginState(bean, useBiometric)
                        viewModel.emitUiState(
                            LoginState.PasswdWillExpiry(bean.getStatusMessage(activity))
                        )
                    }
                    else -> {
                        ClipboardHelper.showError(
                            bean.getStatusMessage(activity)
                        )
                    }
                }
            } else {
                // A successful result with no bean is reported through showSuccess.
                ClipboardHelper.showSuccess(ResourceHelper.getString(R.string.lg_response_empty))
            }
        } else {
            // Here code 2 on the result itself means an invalid device, not the bean's statusCode
            // 2 handled above.
            if (loginResult.code == 2) {
                viewModel.emitUiState(LoginState.InvalidDevice)
            } else {
                Logger2.e("login fail: ${loginResult.msg}")
                ClipboardHelper.showError(loginResult.errorMessage())
            }
        }
    }
}
