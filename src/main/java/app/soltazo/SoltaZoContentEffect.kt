/*
 * Once the root size is known, works out a rectangle of drag limits and a starting offset. It
 * writes both into the given states, so code that reads them sees new values only after this runs
 * with positive sizes.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.soltazo

import androidx.compose.ui.geometry.Rect as TextAnnotation
import app.soltazo.OffsetPacking
import app.soltazo.IntOffsetRounding
import androidx.compose.runtime.MutableFloatState as AnimatableState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.IntOffset as OffsetValue

/** 根据根布局尺寸与偏移计算拖拽边界与初始偏移 */
suspend fun SoltaZoContentEffect(
    rootWidth: AnimatableState,
    rootHeight: AnimatableState,
    offsetX: AnimatableState,
    offsetY: AnimatableState,
    xBoundsState: MutableState<TextAnnotation>,
    initialOffsetState: MutableState<OffsetValue>
) {
    // Stops without writing anything until both root sizes are positive; NaN fails the check as
    // well.
    if (!(rootWidth.floatValue() > 0f) || !(rootHeight.floatValue() > 0f)) return
    
    val margin = 300f
    val bottomMargin = 350f
    // With width 1080, height 2000, offsetX 100 and offsetY 200: left = 200, top = 150, right =
    // 780, bottom = 1650.
    val left = -offsetX.floatValue() + margin
    val top = -offsetY.floatValue() + bottomMargin
    val right = rootWidth.floatValue() - margin
    val bottom = rootHeight.floatValue() - bottomMargin
    val bounds = TextAnnotation(left, top, right, bottom)
    xBoundsState.value = bounds

    // Using the same numbers, the centre is (490, 900). It is packed and rounded to whole pixels,
    // then stored as an IntOffset.
    val centerX = (rootWidth.floatValue() - offsetX.floatValue()) / 2f
    val centerY = (rootHeight.floatValue() - offsetY.floatValue()) / 2f
    val initialOffset = OffsetValue(IntOffsetRounding.round(OffsetPacking.pack(centerX, centerY)))
    initialOffsetState.value = initialOffset
}
