/*
 * Measures and places constraint layout children by handing all of the work to a shared Measurer.
 * The measure pass reads two states, one before and one after measuring. It sizes the layout from
 * the measurer's result and places the children in the placement block.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")
package app.home.news

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.constraintlayout.compose.ConstraintSet
import androidx.constraintlayout.compose.Measurer

class NewsLayoutMeasurePolicy(
    private val stateHolder: MutableState<*>,
    private val contentMeasurer: Measurer,
    private val constraintSet: ConstraintSet,
    private val listState: MutableState<*>,
) : MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        // Reading the states ties this measure pass to their changes
        stateHolder.value
        // performMeasure resolves constraintSet against the measurables within the incoming
        // constraints and returns the resulting size.
        val measured = contentMeasurer.performMeasure(
            constraints,
            layoutDirection,
            constraintSet,
            measurables,
            257, // Optimizer.OPTIMIZATION_STANDARD, ConstraintLayout's default
        )
        listState.value
        // The layout reports exactly the measured width and height and exposes no alignment lines
        // to its parent.
        return layout(
            width = measured.width,
            height = measured.height,
            alignmentLines = emptyMap(),
        ) {
            // Placement reuses the positions computed by the preceding performMeasure, so it
            // depends on that call running first.
            with(contentMeasurer) { performLayout(measurables) }
        }
    }
}
