/*
 * Ends a drag by clearing the dragging flag, then sets the offset to 0 when isArrowFlipped reports
 * true for the pressed state, otherwise to threshold.
 */
package app.soltazo

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState

class SoltaZoResetAction(
    val threshold: Float,
    val isDragging: MutableState<Boolean>,
    val isPressed: MutableState<Boolean>,
    val offsetAnim: MutableFloatState
) : Function0<Unit> {
    override fun invoke() {
        isDragging.value = false
        val t = if (isArrowFlipped(isPressed)) 0f else threshold
        offsetAnim.floatValue = t
    }
}
