@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")

package announcement

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable.PlacementScope
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.runtime.State
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import androidx.constraintlayout.compose.Measurer
import o0000o0o.OooO

// Measures through the measurer; both states are read so that their changes trigger a remeasure.
class TransactionMeasurePolicy(
    private val measureFlow: State<Any>,
    private val layoutFunction: Measurer,
    private val layoutConfig: ConstraintSetForInlineDsl,
    private val sizeFlow: State<Any>,
) : MeasurePolicy {
    override fun MeasureScope.measure(measurables: List<Measurable>, constraints: Constraints): MeasureResult {
        measureFlow.value
        val layoutDirection: LayoutDirection = layoutDirection
        val size = layoutFunction.OooO(constraints, layoutDirection, layoutConfig, measurables)
        sizeFlow.value
        // the packed size holds the width in the high and the height in the low 32 bits
        return layout((size shr 32).toInt(), (size and 4294967295L).toInt(), emptyMap(), PlacementBlock(layoutFunction, measurables))
    }

    // Places the children through the measurer.
    class PlacementBlock(
        private val layoutFunction: Measurer,
        private val measurables: List<Measurable>,
    ) : (PlacementScope) -> Unit {
        override fun invoke(receiver: PlacementScope) {
            with(layoutFunction) { receiver.performLayout(measurables) }
        }
    }
}
