/*
 * Measures the children by passing the constraints, layout direction and spacing to
 * sizeCalculator, which returns the width and height packed into one Long. The layout is sized
 * from that value, and placement is left to the same calculator's performLayout with the same
 * measurables.
 */
package app.watchlist.ui

import constraints.LayoutAlignment
import constraints.LayoutSizer
import kotlin.jvm.internal.Lambda
import measuring.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import measuring.MeasureResult
import measuring.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Constraints

class ItemMeasurePolicy(
    val offsetState: MutableState<Int>,
    val sizeCalculator: LayoutSizer,
    val spacing: LayoutAlignment,
    val positionState: MutableState<Int>
) : MeasurePolicy {
    override fun MeasureScope.measure(measurables: List<Measurable>, constraints: Constraints)
    : MeasureResult {
        val measure = this
        // The state values are read but not used.
        offsetState.value;
        val layoutDirection = measure.layoutDirection;
        val packedSize = sizeCalculator.performMeasure(constraints, layoutDirection, spacing, measurables);
        positionState.value;
        // Width is packed in the high 32 bits, height in the low 32 bits.
        return measure.layout((packedSize shr 32).toInt(), (packedSize and 0xffffffffL).toInt(), emptyMap(), object : Lambda<Unit>(1), Function1<Placeable.PlacementScope, Unit> {
            override fun invoke(place: Placeable.PlacementScope) {
                // Runs in the placement pass, after measuring has finished.
                sizeCalculator.performLayout(place, measurables)
            }
        })
    }
}
