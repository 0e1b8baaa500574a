package app.handlers

import androidx.compose.runtime.MutableIntState

/** The notification mode list's second row: chooses mode 0 (filled) ([kind] names the lowered class it was). */
class ClickHandler(private val mode: MutableIntState, @Suppress("unused") private val kind: Int) : () -> Unit {
    override fun invoke() {
        mode.intValue = 0
    }
}
