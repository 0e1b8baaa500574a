package app.profile.ui

import app.model2.ResultBean
import app.model2.isSuccess
import app.logging2.Logger2
import app.profile.api.ProfileRepo
import app.profile.api.updatePushSettings
import app.util.ClipboardHelper
import com.jaltaren.am.profile.NotificationSetActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow

// The notification page's save: its view model's names and updates, written from its callers and ActionSaveCoroutine.kt.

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

/** Save: the first commit's [actionSaveCoroutine] (the switches, and with order notifications on their mode; closes once saved). */
class ActionSaveCoroutine(private val activity: NotificationSetActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = activity.actionSaveCoroutine()
}
