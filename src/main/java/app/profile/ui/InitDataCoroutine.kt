/*
 * Loads the push settings once from ProfileRepo on the IO dispatcher and copies them into the view
 * model's state, with pushEnabled held true only while the request runs. The flow emits a single
 * ResultBean, which collect turns into an Outcome. A success with data updates the email, SMS and
 * notification fields, while any failure is logged and shown through ClipboardHelper.
 * InitDataCoroutine exposes initData as a suspend function of a CoroutineScope.
 */
package app.profile.ui

import app.logging2.Logger2
import app.model2.Outcome
import app.model2.isSuccess
import app.profile.api.ProfileRepo
import app.util.ClipboardHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

private suspend fun NotificationSetViewModel.initData() {
        kotlinx.coroutines.flow.flow { emit(ProfileRepo().getPushSettings()) }
            .flowOn(Dispatchers.IO)
            .onStart { pushEnabled.value = true }
            .onCompletion {
                // onCompletion sits before catch, so this reset also runs when the request throws.
                pushEnabled.value = false
            }
            .catch { e -> Logger2.error("getPushSettings error", e) }
            .collect { resultBean ->
                val resultModel = if (resultBean.isSuccess()) {
                    // A success response whose data is null still becomes a failure, with a fixed
                    // message.
                    resultBean.data
                        ?.let { Outcome.Success(it) }
                        ?: Outcome.Failure("Response data is null")
                } else {
                    Outcome.Failure(resultBean.errorMessage(), resultBean.error)
                }

                when (resultModel) {
                    is Outcome.Success<*> -> {
                        (resultModel.value as app.profile.bean.PushSettingsBean).let { config ->
                            emailEnabled.value = config.emailEnabled
                            smsEnabled.value = config.smsEnabled
                            applyNotifFlags(config.notifEnabled)
                        }
                    }
                    is Outcome.Failure -> {
                        Logger2.error("getPushSettings fail: ${resultModel.msg}", resultModel.cause)
                        ClipboardHelper.show(resultModel.msg)
                    }
                }
            }
    }

/** [initData] as NotificationSetActivity launches it in the view model's scope. */
class InitDataCoroutine(private val viewModel: NotificationSetViewModel, @Suppress("UNUSED_PARAMETER") continuation: kotlin.coroutines.Continuation<*>?) :
    suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = viewModel.initData()
}
