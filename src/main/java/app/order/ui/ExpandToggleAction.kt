package app.order.ui

import androidx.compose.runtime.MutableState
import app.ui.layout.LayoutAlignment

@Suppress("unused")
class ExpandToggleAction(
    expanded: MutableState<Boolean>,
    cancelAll: LayoutAlignment
) : () -> Unit {

    private val expandedState: MutableState<Boolean> = expanded
    private val measureParams: LayoutAlignment = cancelAll

    override fun invoke() {
        expandedState.value = !expandedState.value
        measureParams.needsMeasure = true
    }
}
