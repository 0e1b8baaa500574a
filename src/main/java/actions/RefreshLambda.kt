package actions

import androidx.compose.runtime.MutableState

/** A row's cancel in the active alerts (kind 2): the alert is chosen and the prompt opens. */
class RefreshLambda<T>(@Suppress("UNUSED_PARAMETER") kind: Int, val selected: MutableState<T?>, val prompt: MutableState<Boolean>) : (T) -> Unit {
    override fun invoke(alert: T) {
        selected.value = alert
        prompt.value = true
    }
}
