/*
 * Moves a window offset by each drag step, but only when the moved position stays strictly inside
 * the stored bounds.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.soltazo

import composeext.DragGestures
import geometry.Offset
import geometry.Rect
import offsets.OffsetFactory
import pointer.PointerInputScope
import androidx.compose.runtime.MutableState
import unit.IntOffset
import unit.plus

// Moves the window by each drag step, but only while the moved position stays inside the bounds.
suspend fun PointerInputScope.soltaZoDrag(
    offsetState: MutableState<IntOffset>,
    boundsState: MutableState<Rect>,
) {
    DragGestures.detectDrag(this) { _, dragAmount ->
        val changes = dragAmount.packedValue
        val deltaX = Offset.getX(changes)
        val deltaY = Offset.getY(changes)
        val cardWidth = (packedOffset(offsetState) shr 32).toInt() + deltaX
        val offsetX = (offsetState.value.packedValue shr 32).toInt()
        // The high 32 bits hold x and the low 32 bits hold y. For example, the packed value (10
        // shl 32) or 20 gives x = 10 and y = 20.
        val offsetY = (offsetState.value.packedValue and 0xFFFFFFFFL).toInt()
        // The checks are strict, so a step that lands exactly on an edge is dropped. For example,
        // with offset (100, 50), a drag of (5, -3) and bounds (0, 0, 400, 300), the position
        // becomes (105, 47).
        if (cardWidth > boundsState.value.left &&
            offsetX + deltaX < boundsState.value.right &&
            offsetY + deltaY > boundsState.value.top &&
            offsetY + deltaY < boundsState.value.bottom
        ) {
            val clamped = IntOffsetRounding.round( // uikit's ViewUtils.roundSize: Offset.round()
                OffsetFactory.of(deltaX, deltaY)
            )
            offsetState.value = IntOffset(
                IntOffset.plus(offsetState.value.packedValue, clamped),
            )
        }
    }
}
