/*
 * Toggle action on a shared boolean: kind 0 forces it false, and every other kind inverts it.
 */
package app.order.ui

import androidx.compose.runtime.MutableState

@Suppress("unused")
class DropdownToggleAction(
    private val state: MutableState<Boolean>,
    private val kind: Int
) : (() -> Unit) {
    override fun invoke() {
        when (kind) {
            0 -> state.value = false
            else -> state.value = !state.value
        }
    }
}
