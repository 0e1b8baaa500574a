package actions

import androidx.compose.runtime.MutableState

/** A dialog's dismissal: its shown state off ([kind] names the lowered class it was). */
class DismissRequestAction(private val shown: MutableState<Boolean>, @Suppress("unused") private val kind: Int) : () -> Unit {
    override fun invoke() {
        shown.value = false
    }
}
