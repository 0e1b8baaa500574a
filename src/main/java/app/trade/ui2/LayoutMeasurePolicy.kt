@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE_IN_CONSTRUCTOR_ERROR")

package app.trade.ui2

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import constraint.LayoutSizer
import constraint.MeasureStrategy

class LayoutMeasurePolicy(
    val heightState: MutableState<Any?>,
    val rowMeasurer: LayoutSizer,
    val measureStrategy: MeasureStrategy,
    val widthState: MutableState<Any?>
) : MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        // The states are only read so that a change of them triggers a new measure pass.
        heightState.value
        val layoutSize = rowMeasurer.performMeasure(constraints, layoutDirection, measureStrategy, measurables)
        widthState.value
        // The size is packed with the width in the high and the height in the low 32 bits.
        return layout(
            (layoutSize shr 32).toInt(),
            (layoutSize and 0xffffffffL).toInt(),
            emptyMap(),
            PlacementBlock(rowMeasurer, measurables)
        )
    }
}

class PlacementBlock(
    val rowMeasurer: LayoutSizer,
    val measurables: List<Measurable>
) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(scope: Placeable.PlacementScope) {
        rowMeasurer.performLayout(scope, measurables)
    }
}
