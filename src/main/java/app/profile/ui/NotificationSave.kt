package app.profile.ui

import app.model2.ResultBean
import app.model2.isSuccess
import app.logging2.Logger2
import app.profile.api.ProfileRepo
import app.profile.api.updatePushSettings
import app.profile.api.updateWebNotificationSettings
import app.util.ClipboardHelper
import com.jaltaren.am.profile.NotificationSetActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

// The notification page's save (the first commit's ActionSaveCoroutine.kt chains it through obfuscated flow
// operators that no file has; README). Written from its callers and that file.

/** The notification page's view model: TradeQuoteSettingsViewModel is the class NotificationSetActivity holds. */
typealias NotificationSetViewModel = TradeQuoteSettingsViewModel

/** A call of [ProfileRepo] as a flow of its one reply. */
fun <T> ProfileRepo.flow(call: UpdateSettingsContinuation<T>): Flow<ResultBean<T>> = flow { emit(request { call() }) }

/** UpdatePushSettings with the three switches. */
class UpdateSettingsContinuation<T>(private val repo: ProfileRepo, private val block: suspend ProfileRepo.() -> ResultBean<T>) {
    suspend operator fun invoke(): ResultBean<T> = repo.block()
}

@Suppress("FunctionName", "UNUSED_PARAMETER")
fun UpdateSettingsContinuation(repo: ProfileRepo, orders: Boolean, announcements: Boolean, alerts: Boolean, continuation: Any?) =
    UpdateSettingsContinuation(repo) { updatePushSettings(orders, announcements, alerts) }

/** UpdateWebNotificationSettings with the order notifications' mode ("F" full, "A" aggregated). */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun UpdateWebNotificationSettings(repo: ProfileRepo, mode: String, continuation: Any?) =
    UpdateSettingsContinuation(repo) { updateWebNotificationSettings(mode) }

/** Whether a settings update succeeded (a failure's message is shown). */
class SettingsResultFlow(private val source: Flow<ResultBean<Int?>>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) = source.collect { reply ->
        if (!reply.isSuccess()) {
            Logger2.error("updatePushSettings fail: ${reply.errorMessage()}")
            ClipboardHelper.showError(reply.errorMessage())
        }
        collector.emit(reply.isSuccess())
    }
}

/** The view model of [NotificationSetActivity] under the names its screen and save read. */
val NotificationSetActivity.notificationViewModel: NotificationSetViewModel @JvmName("notificationViewModelValue") get() = viewModel

fun NotificationSetActivity.getNotificationViewModel(): NotificationSetViewModel = viewModel

/**
 * Save: the three switches, and with order notifications on their mode; the page closes once every update
 * succeeded ([ActionSaveCollector]).
 */
class ActionSaveCoroutine(private val activity: NotificationSetActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val settings = activity.getNotificationViewModel()
        val saved: Flow<Boolean> = if (settings.webEnabled.value) {
            val mode = if (settings.fullMode.value) "F" else if (settings.aggregateMode.value) "A" else ""
            val web = WebNotifSettingsFlow(settings.repository.flow(UpdateWebNotificationSettings(settings.repository, mode, null)))
            combine(settings.currentSettings(), web) { push, page -> push && page }
        } else settings.currentSettings()
        saved.onStart { settings.pushEnabled.value = true }.onCompletion { settings.pushEnabled.value = false }
            .collect(ActionSaveCollector(activity))
    }
}
