/*
 * Performs a password change in two steps: a presession from stateHolder.generatePresession, then
 * ResetPasswdCoroutine using that presession, both run through stateHolder.take. UI state is set
 * to Loading first and returns to Idle on every path. The integer result code decides the outcome.
 * Code 0 keeps the username, clears the stored session token, resets biometric flags, emits the
 * global PasswdReset signal and sends true on uiEvents. Other codes, a null code and request
 * failures only show messages.
 */
package app.login

import androidx.lifecycle.viewModelScope
import app.global.GlobalValue
import app.global.LoginSignal
import app.login.api.ResetPasswdCoroutine
import app.login.bean.LoginState2
import app.countryinfo.AppSettings
import app.logging2.Logger2
import app.util.ClipboardHelper
import app.coroutine.StringResourceUtil as ResourceHelper
import comparison.ComparableUtil
import app.model2.isSuccess
import com.jaltaren.trading.R
import kotlinx.coroutines.launch

/**
 * 執行 ResetPasswd 流程：presession → resetPasswd。
 */
class ResetPasswdContinuation(
    val viewModel: PasswdResetViewModel,
    val userName: String,
    val saveCredentials: Boolean,
    val oldPassword: String,
    val newPassword: String
) {
    suspend operator fun invoke() {
        val stateHolder = viewModel.stateHolder
        viewModel.emitPasswdUiState(LoginState2.Loading)

        // Presession storage follows saveCredentials; the request is passed as a lambda.
        val presessionResult = stateHolder.take {
            stateHolder.generatePresession(
                local = saveCredentials,
                account = userName
            )
        }
        val presession = presessionResult.data
        if (!presessionResult.isSuccess() || presession == null) {
            // 成功但無資料時視為失敗
            val failMessage = if (presessionResult.isSuccess()) "Response data is null" else presessionResult.errorMessage()
            // A throwable is logged only when the request failed; a null body logs none.
            val failError = if (presessionResult.isSuccess()) null else presessionResult.error
            Logger2.e("resetPasswd presession fail: $failMessage", failError)
            viewModel.emitPasswdUiState(LoginState2.Idle)
            // The user sees failMessage, so a null body shows the fixed "Response data is null"
            // text.
            ClipboardHelper.showError(failMessage)
            return
        }

        val resetPasswsResult = stateHolder.take(
            ResetPasswdCoroutine(
                stateHolder = stateHolder,
                username = userName,
                oldPassword = oldPassword,
                newPassword = newPassword,
                presession = presession,
                saveCredentials = saveCredentials
            )
        )
        // Idle is emitted before the result is checked, so every outcome below leaves the screen
        // idle.
        viewModel.emitPasswdUiState(LoginState2.Idle)
        if (resetPasswsResult.isSuccess()) {
            // data is a nullable Int code; 0, 1, 4 and null are handled explicitly.
            when (resetPasswsResult.data) {
                0 -> {
                    // Stores the username and clears the session token with null, in the store
                    // selected by saveCredentials.
                    ComparableUtil.instance.saveUsername(userName, saveCredentials)
                    ComparableUtil.instance.saveSessionToken(null, saveCredentials)
                    // After a password change, biometrics are switched off and the open-biometric
                    // prompt is re-enabled.
                    AppSettings.setBiometricEnable(false, saveCredentials)
                    AppSettings.setShowOpenBiometric(true, saveCredentials)
                    ClipboardHelper.showSuccess(ResourceHelper.getString(R.string.lg_pwd_change_success))
                    // With this signal set, LoginRequestContinuation passes false to
                    // OpenBiometric.
                    GlobalValue.instance.emitLoginSignal(LoginSignal.PasswdReset)
                    // Launched, not awaited; true on uiEvents reports the completed change.
                    viewModel.viewModelScope.launch {
                        viewModel.uiEvents.emit(true)
                    }
                }
                1 -> ClipboardHelper.showError(ResourceHelper.getString(R.string.lg_pwd_change_fail_pwd_error))
                4 -> ClipboardHelper.showError(ResourceHelper.getString(R.string.lg_pwd_change_token_expired))
                null -> ClipboardHelper.showError(ResourceHelper.getString(R.string.lg_response_empty))
                else -> ClipboardHelper.showError(ResourceHelper.getString(R.string.lg_pwd_change_error))
            }
        } else {
            // A failed request logs msg but shows the user errorMessage().
            Logger2.e("resetPasswd request fail: ${resetPasswsResult.msg}")
            ClipboardHelper.showError(resetPasswsResult.errorMessage())
        }
    }
}
