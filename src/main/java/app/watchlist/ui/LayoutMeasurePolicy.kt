/*
 * Measures a layout by reading two observable states, handing the constraints, layout direction
 * and arrangement to a sizer, unpacking the width and height it returns, and placing children
 * through that same sizer.
 */
package app.watchlist.ui

import measure.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import measure.MeasureResult
import measure.MeasureScope
import androidx.compose.runtime.MutableState
import constraints.LayoutAlignment
import constraints.LayoutSizer
import androidx.compose.ui.Alignment

internal class LayoutMeasurePolicy(
    private val measureState: MutableState<*>,
    private val measurer: LayoutSizer,
    private val arrangement: LayoutAlignment,
    private val insetsState: MutableState<*>,
) : MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: androidx.compose.ui.unit.Constraints,
    ): MeasureResult {
        // Reading a Compose state inside measure subscribes this pass to it, so a change to the
        // state triggers remeasurement.
        measureState.value // The value is only read, not used
        val layoutDirection = layoutDirection
        val constraintsResult = measurer.measure(constraints, layoutDirection, arrangement, measurables)
        insetsState.value // The value is only read, not used
        // Width and height are packed into one Long
        val width = (constraintsResult shr 32).toInt()
        val height = (constraintsResult and 0xffffffffL).toInt()
        return layout(width, height, Alignment) {
            // Placement reuses the measurables list from this call, so the sizer's measure step
            // runs before it places children.
            measurer.placeChildren(it, measurables)
        }
    }
}
