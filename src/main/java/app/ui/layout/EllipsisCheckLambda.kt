package app.ui.layout

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.TextLayoutResult

class EllipsisCheckLambda(private val state: MutableState<Boolean>) : (TextLayoutResult) -> Unit {
    override fun invoke(it: TextLayoutResult) {
        // Flags the state once the last laid-out line is ellipsized.
        val lastIndex = it.lineCount - 1
        if (lastIndex >= 0) {
            if (it.isLineEllipsized(lastIndex)) {
                this.state.value = true
            }
        }
    }
}
