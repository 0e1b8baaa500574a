/*
 * Measures children with a shared sizer and reads two boolean states while measuring. This
 * subscribes the layout to them, so a change to either state triggers another measure pass. The
 * sizer returns width and height packed in a single Long, and placement is handed back to the same
 * sizer.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE_IN_CONSTRUCTOR_ERROR")

package app.soltazo

import collections.EmptyAlignmentLines
import constraint.LayoutAlignment
import constraint.LayoutSizer
import measure.Measurable
import app.compose.joins.LoweredMeasurePolicy as MeasurePolicy
import measure.MeasureResult
import app.compose.joins.LoweredMeasureScope as MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.runtime.MutableState

class SoltaZoMeasurePolicy(
    private val stateHolder: MutableState<Boolean>,
    private val sizeMeasurer: LayoutSizer,
    private val alignment: LayoutAlignment,
    private val placementState: MutableState<Boolean>
) : MeasurePolicy {
    override fun measure(
        measureScope: MeasureScope,
        measurables: List<Measurable>,
        constraints: Long
    ): MeasureResult {
        // The value is read only to record the dependency and is not used.
        stateHolder.value
        val layoutDirection = measureScope.getLayoutDirection()
        // Width sits in the high 32 bits and height in the low 32 bits: 0x00000190000000C8 unpacks
        // to width 400 and height 200.
        val measuredSize = sizeMeasurer.performMeasure(constraints, layoutDirection, alignment, measurables)
        placementState.value
        return measureScope.layout(
            (measuredSize shr 32).toInt(),
            (measuredSize and 0xFFFFFFFFL).toInt(), EmptyAlignmentLines.INSTANCE
        ) { placeScope: Placeable.PlacementScope ->
            sizeMeasurer.performLayout(placeScope, measurables)
        }
    }
}
