package app.soltazo

import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerInputScope

/**
 * Handles the drag gestures of the float trade button.
 *
 * @param wasDragging When true, the horizontal offset snaps to the nearest edge when the drag ends.
 * @param flingDistance Divisor that turns the vertical position into the value of [yAnim].
 * @param maxOffset How far past an edge the button is pushed once it leaves [bounds].
 * @param bounds Area inside which the button follows the drag.
 */
suspend fun PointerInputScope.soltaZoSwipeCoroutine(
    expandedState: MutableState<Boolean>,
    wasDragging: Boolean,
    swipeWidth: Float,
    maxOffset: Float,
    offsetAnim: MutableFloatState,
    showState: MutableState<Boolean>,
    bounds: Rect,
    flingDistance: Float,
    haptics: HapticFeedback,
    draggingState: MutableState<Boolean>,
    xAnim: MutableFloatState,
    yAnim: MutableFloatState,
    pillAnim: MutableFloatState,
) {
    val onShow: (Offset) -> Unit = {
            expandedState.value = true
    }

        val onSnap: () -> Unit = {
            expandedState.value = false
            // Snap to the nearest side; a flipped button stays pushed past the edge.
            if (wasDragging) {
                val target = when {
                    offsetAnim.floatValue < swipeWidth / 2 -> if (isOffsetFlipped(showState)) -maxOffset else 0f
                    isOffsetFlipped(showState) -> swipeWidth + maxOffset
                    else -> swipeWidth
                }
                offsetAnim.floatValue = target
            }
        }

        val onHide: () -> Unit = {
            expandedState.value = false
        }

        val onDrag: (PointerInputChange, Offset) -> Unit = { _, offset ->
            // Remember whether the button is on the left half.
            draggingState.value = offsetAnim.floatValue < swipeWidth / 2

            val target = offsetAnim.floatValue + offset.x
            val xTarget = xAnim.floatValue + offset.y
            if (xTarget > bounds.top && xTarget < bounds.bottom) {
                xAnim.floatValue = xTarget
                yAnim.floatValue = xAnim.floatValue / flingDistance
            }
            if (isOffsetFlipped(showState)) {
                // Already pushed past an edge; further horizontal drags are ignored.
            } else if (!(target < bounds.left) && !(target > bounds.right)) {
                offsetAnim.floatValue = target
                pillAnim.floatValue = offsetAnim.floatValue / swipeWidth
            } else {
                haptics.performHapticFeedback(HapticFeedbackType.LongPress)
                // Push the button past the edge it was dragged out of.
                offsetAnim.floatValue = if (draggingState.value) -maxOffset else swipeWidth + maxOffset
                showState.value = true
            }
        }

        detectDragGestures(
            onDragStart = onShow,
            onDragEnd = onSnap,
            onDragCancel = onHide,
            onDrag = onDrag,
        )
}
