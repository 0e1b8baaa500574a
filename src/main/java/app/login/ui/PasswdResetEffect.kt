/*
 * Suspends for the caller's coroutine and turns each view model UI event into one call of the
 * success callback.
 */
package app.login.ui

import app.login.PasswdResetViewModel
import com.jaltaren.am.login.PasswdResetSuccessAction

/**
 * -----------------------------------------------------------------------------
 *  【监听重置密码成功事件】
 * UP：收集 ViewModel 发出的事件，每收到一次即调用成功回调。
 * -----------------------------------------------------------------------------
 */
suspend fun PasswdResetEffect(
    viewModel: PasswdResetViewModel,
    onSuccess: PasswdResetSuccessAction
){
    // The event value is ignored, so every emission triggers onSuccess; collect returns only when
    // the flow completes or the coroutine is cancelled.
    viewModel.uiEvents.collect { onSuccess() }
}
