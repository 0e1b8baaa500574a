package dialogs

import androidx.compose.runtime.MutableState

/** Closes a dialog shown while [shown] holds true (its dismiss and cancel buttons). */
class DismissDialogAction(private val shown: MutableState<Boolean>, @Suppress("unused") private val kind: Int) : () -> Unit {
    override fun invoke() {
        shown.value = false
    }
}
