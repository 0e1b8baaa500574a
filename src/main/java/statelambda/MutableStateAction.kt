package statelambda

import androidx.compose.runtime.MutableState

/** A row's menu button: shows or hides the menu [state] holds ([kind] 2: the form rows' action icon). */
class MutableStateAction(private val state: MutableState<*>, private val kind: Int) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        val shown = state as MutableState<Boolean>
        shown.value = !shown.value
    }
}
