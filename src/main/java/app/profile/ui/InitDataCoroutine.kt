package app.profile.ui

import app.logging2.Logger2
import app.model2.Outcome
import app.profile.api.ProfileRepo
import app.util.ClipboardHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

private suspend fun NotificationSetViewModel.initData() {
        ProfileRepo()
            .getPushSettings()
            .flowOn(Dispatchers.IO)
            .onStart { pushEnabled.value = true }
            .onCompletion {
                pushEnabled.value = false
            }
            .catch { e -> Logger2.error("getPushSettings error", e) }
            .collect { resultBean ->
                val resultModel = if (resultBean.isSuccess()) {
                    resultBean.data
                        ?.let { Outcome.Success(it) }
                        ?: Outcome.Failure("Response data is null")
                } else {
                    Outcome.Failure(resultBean.errorMessage(), resultBean.exception)
                }

                when (resultModel) {
                    is Outcome.Success -> {
                        resultModel.value.let { config ->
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
