package app.watchlist.ui

import constraints.LayoutAlignment
import constraints.LayoutSizer
import kotlin.jvm.internal.Lambda
import measuring.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import measuring.MeasureResult
import measuring.MeasureScope
import measuring.Placeable
import androidx.compose.runtime.MutableState

class ItemMeasurePolicy(
    val offsetState: MutableState<Int>,
    val sizeCalculator: LayoutSizer,
    val spacing: LayoutAlignment,
    val positionState: MutableState<Int>
) : MeasurePolicy {
    override fun measure(measure: MeasureScope, measurables: List<Measurable>, constraints: Long)
    : MeasureResult {
        // The state values are read but not used.
        offsetState.value;
        val layoutDirection = measure.layoutDirection;
        val packedSize = sizeCalculator.performMeasure(constraints, layoutDirection, spacing, measurables);
        positionState.value;
        // Width is packed in the high 32 bits, height in the low 32 bits.
        return measure.layout((packedSize shr 32).toInt(), (packedSize and 0xffffffffL).toInt(), emptyMap(), object : Lambda<Unit>(1), Function1<Placeable.PlacementScope, Unit> {
            override fun invoke(place: Placeable.PlacementScope) {
                sizeCalculator.performLayout(place, measurables)
            }
        })
    }
}
