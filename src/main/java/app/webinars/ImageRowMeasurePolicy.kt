/*
 * Measure policy for a constraint layout that gives both measuring and placing to one measurer. It
 * measures the children with the constraint set, layout direction and incoming constraints, sizes
 * the layout from the measurer's packed result, and places the children through
 * ImageRowPlaceLambda with the same measurer.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE_IN_CONSTRUCTOR_ERROR")

package app.webinars

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import o0000o0o.OooOOo0_2
import o0000o0o.Oooo0O0_2

class ImageRowMeasurePolicy(
    public final val layoutInvalidationState: MutableState<*>,
    public final val measurer: Oooo0O0_2,
    public final val constraintSet: OooOOo0_2,
    public final val emptyContent: MutableState<*>
) : MeasurePolicy {
    override fun MeasureScope.measure(measurables: List<Measurable>, constraints: Constraints):
            MeasureResult {
        // Read the invalidation state variables so that
        // when they change remeasuring is triggered
        layoutInvalidationState.value
        val placeResult: Long = measurer.OooO(constraints, layoutDirection, constraintSet, measurables)
        emptyContent.value
        // The measurer returns width in the high 32 bits and height in the low 32, so (320 shl 32)
        // or 200 unpacks to 320 by 200.
        return layout((placeResult shr 32).toInt(), (placeResult and 4294967295).toInt(),
            emptyMap(),
            ImageRowPlaceLambda(measurer, measurables))
    }
}
