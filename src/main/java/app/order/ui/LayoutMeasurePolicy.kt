package app.order.ui

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import app.ui.layout.LayoutAlignment
import app.ui.layout.LayoutSizer

class LayoutMeasurePolicy(private val isOpenState: MutableState<*>, private val layoutCalc: LayoutSizer, private val measureParams: LayoutAlignment, private val selectedState: MutableState<*>) : MeasurePolicy {
    override fun MeasureScope.measure(measurables: List<Measurable>, constraints: Constraints): MeasureResult {
        // The state values are read so that measuring is redone when they change
        @Suppress("UNUSED_VARIABLE") val tag = isOpenState.value
        val (width, height) = layoutCalc.calculate(constraints, layoutDirection, measureParams, measurables)

        @Suppress("UNUSED_VARIABLE") val tag2 = selectedState.value
        return layout(width, height) { layoutCalc.placeChildren(this, measurables) }
    }
}
