package callbacks

import androidx.compose.runtime.MutableState

/** A confirmation's "yes": the dialog closes and [onConfirm] runs ([kind] names the lowered class it was). */
class ConfirmAction(@Suppress("unused") private val kind: Int, private val onConfirm: () -> Unit, private val shown: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        shown.value = false
        onConfirm()
    }
}
