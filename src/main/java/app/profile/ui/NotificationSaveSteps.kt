package app.profile.ui

import kotlinx.coroutines.flow.FlowCollector

// The steps of the notification page's save (the first commit's ActionSaveCoroutine.kt), written from its calls.

/** The web notifications' update reply as the save's result ([WebNotifSettingsFlow]). */
typealias ResultFlow = WebNotifSettingsFlow

/** The push and web updates' results together: saved when both succeeded ([kind] names the lowered class it was). */
class CombineResults(@Suppress("unused") private val kind: Int, @Suppress("UNUSED_PARAMETER") continuation: Any?) : suspend (Boolean, Boolean) -> Boolean {
    override suspend fun invoke(push: Boolean, web: Boolean): Boolean = push && web
}

/** The save starts: the page shows it is busy. */
class SaveStartAction(private val viewModel: NotificationSetViewModel, @Suppress("UNUSED_PARAMETER") continuation: Any?) : suspend (FlowCollector<Boolean>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Boolean>) {
        viewModel.pushEnabled.value = true
    }
}

/** The save ended: the page is no longer busy. */
class SaveCompletionAction(private val viewModel: NotificationSetViewModel, @Suppress("UNUSED_PARAMETER") continuation: Any?) :
    suspend (FlowCollector<Boolean>, Throwable?) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Boolean>, cause: Throwable?) {
        viewModel.pushEnabled.value = false
    }
}

/** Each result kept as [SettingsUpdateObserver] keeps it (the order notifications' mode once saved). */
@Suppress("FunctionName", "UNUSED_PARAMETER")
internal fun SaveResultMapper(viewModel: NotificationSetViewModel, continuation: Any?) = SettingsUpdateObserver(viewModel)

/** A call of the profile API as a flow of its one reply, as the save names it ([flow]). */
fun <T> app.profile.api.ProfileRepo.execute(call: UpdateSettingsContinuation<T>) = flow(call)
