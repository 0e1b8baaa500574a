/*
 * Registers a drag gesture that moves offsetX by each drag delta while keeping it inside the
 * bounds, and stores offsetX divided by maxX into offsetY.
 */
package app.soltazo

import geometry.TextAnnotation
import pointer.PointerInputChange
import pointer.PointerInputScope
import runtime.AnimatableState
import support.DragCancelDefault
import support.DragConfig
import support.DragEndDefault
import support.DragGestures
import support.DragStartDefault

/** 拖拽手势 (偏移限定在 xBounds 范围内) */
suspend fun PointerInputScope.SoltaZoDragEffect(
    xBounds: TextAnnotation,
    maxX: Float,
    offsetX: AnimatableState,
    offsetY: AnimatableState
) {
    // A delta is applied only if the new x falls inside lowerBound..upperBound inclusive.
    // Otherwise the whole delta is dropped, with no clamping to the edge.
    val onDrag = { _: PointerInputChange, delta: Float ->
        val newX = offsetX.floatValue() + delta
        if (newX >= xBounds.lowerBound && newX <= xBounds.upperBound) {
            val currentX = offsetX.floatValue() + delta
            offsetX.setFloatValue(currentX)
            // For example, offsetX 300 with maxX 600 sets offsetY to 0.5. A maxX of 0 produces an
            // infinite or NaN ratio.
            val scaledX = offsetX.floatValue() / maxX
            offsetY.setFloatValue(scaledX)
        }
    }
    // Start, end and cancel all use the default handlers, so only onDrag changes state.
    DragGestures.detectDrag(
        this,
        DragConfig(
            DragStartDefault.INSTANCE,
            onDrag,
            DragEndDefault.INSTANCE,
            DragCancelDefault.INSTANCE,
            null
        )
    )
}
