/*
 * Holds the arguments for ResetPasswordScreen and passes them on, together with the given
 * composer, each time it is invoked as a composable lambda.
 */
package app.login.ui

import androidx.compose.runtime.Composer
import recompose.updateChangedFlags
import com.jaltaren.am.login.OpenAccountAction
import com.jaltaren.am.login.RequestDemoAction

/**
 * 重置密码屏幕内容组合lambda
 * 包含重置密码表单的内容
 *
 * @param onBack 返回操作
 * @param onSuccess 成功操作
 * @param uiState 开通账户UI状态
 * @param callbacks 请求演示回调
 * @param changedFlags 变化标志
 */
class ResetPasswordScreenContent(
    private val onBack: () -> Unit,
    private val onSuccess: () -> Unit,
    private val uiState: OpenAccountAction,
    private val callbacks: RequestDemoAction,
    private val changedFlags: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // The incoming changed value is ignored. Instead, the stored changedFlags with its lowest
        // bit set are run through updateChangedFlags and passed on.
        ResetPasswordScreen(
            onBack = onBack,
            onSuccess = onSuccess,
            uiState = uiState,
            onRequestDemoClicked = callbacks,
            composer = composer,
            changed = updateChangedFlags(changedFlags or 0x00000001)
        )
    }
}
