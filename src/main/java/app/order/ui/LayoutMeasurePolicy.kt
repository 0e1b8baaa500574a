/*
 * Measures and places children through layoutCalc, with both state objects read inside the measure
 * pass. Because measure reads them, a change to either state reruns layout. The size comes from
 * layoutCalc.calculate, and placement is passed back to the same layoutCalc object.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE_IN_CONSTRUCTOR_ERROR", "EXPOSED_PROPERTY_TYPE")

package app.order.ui

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl as LayoutAlignment
import app.compose.joins.*
import o0000o0o.Oooo0O0_2 as LayoutSizer

class LayoutMeasurePolicy(private val isOpenState: MutableState<*>, private val layoutCalc: LayoutSizer, private val measureParams: LayoutAlignment, private val selectedState: MutableState<*>) : MeasurePolicy {
    override fun MeasureScope.measure(measurables: List<Measurable>, constraints: Constraints): MeasureResult {
        // The state values are read so that measuring is redone when they change
        @Suppress("UNUSED_VARIABLE") val tag = isOpenState.value
        // The width and height come from the incoming constraints, the layout direction,
        // measureParams and the measurables.
        val (width, height) = layoutCalc.calculate(constraints, layoutDirection, measureParams, measurables)

        @Suppress("UNUSED_VARIABLE") val tag2 = selectedState.value
        // The placement block runs after calculate has finished for this pass. Children are placed
        // by layoutCalc in the placement scope.
        return layout(width, height) { layoutCalc.placeChildren(this, measurables) }
    }
}
