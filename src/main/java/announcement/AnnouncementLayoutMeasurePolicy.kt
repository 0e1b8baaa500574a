/*
 * Adapts a ConstraintLayout Measurer to Compose's MeasurePolicy. Measuring asks the measurer for a
 * size from the incoming constraints, the layout direction and the constraint set. That size is
 * reported as the layout size, and the same measurer then places the children. The file-wide
 * suppression lets the code reach library members that are not normally exposed to callers.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package announcement

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import androidx.constraintlayout.compose.Measurer

/**
 * Measure policy that reads the observed states so their changes trigger a
 * remeasure, delegates sizing to the measurer and lets it place the children.
 */
class AnnouncementLayoutMeasurePolicy(
    private val widthState: MutableState<*>,
    private val measurer: Measurer,
    private val layoutDirectionState: ConstraintSetForInlineDsl,
    private val heightState: MutableState<*>,
) : MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints,
    ): MeasureResult {
        val width = widthState.value
        val size = with(measurer) {
            // This must run before the layout call below, because the size it returns sets the
            // layout's width and height.
            performMeasure(constraints, layoutDirection, layoutDirectionState, measurables, 257)
        }
        val height = heightState.value
        return layout(size.width, size.height, emptyMap()) {
            // Names the placement scope so that performLayout, an extension on it, can be called
            // while the measurer is the with receiver.
            val placement = this
            with(measurer) {
                placement.performLayout(measurables)
            }
        }
    }
}
