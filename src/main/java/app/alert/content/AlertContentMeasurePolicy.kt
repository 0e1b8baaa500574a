/*
 * Measures the constraint layout's children through the measurer and places them from the same
 * object. measure reads the remeasure requester, passes the packed constraints, layout direction,
 * constraint set and child measurables to performMeasure, reads the content tracker, then reports
 * the returned size. The placement block later calls performLayout with the same measurables, so
 * within a pass performMeasure runs before performLayout.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")

package app.alert.content

import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import o0000o0o.Oooo0O0_2 as Measurer
import androidx.compose.ui.layout.Measurable
import app.compose.joins.LoweredMeasurePolicy as MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import app.compose.joins.LoweredMeasureScope as MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.LayoutDirection

class AlertContentMeasurePolicy(
    val remeasureRequester: MutableState<Boolean>,
    val measurer: Measurer,
    val constraintSet: ConstraintSetForInlineDsl,
    val contentTracker: MutableState<*>
) : MeasurePolicy {
    /**
     * The parameter names do not match their types: measurables is the measure scope, constraints
     * is the child list and j holds the packed constraints.
     */
    override fun measure(measurables: MeasureScope, constraints: List<Measurable>, j: Long): MeasureResult {
        // Read so that a change of this state triggers a new measure pass
        remeasureRequester.value
        val layoutDirection: LayoutDirection = measurables.layoutDirection
        val density: ConstraintSetForInlineDsl = constraintSet
        // The returned Long packs the size; for example 0x00000140000000C8 gives width 320 and
        // height 200 below.
        val layoutSize: Long = measurer.performMeasure(j, layoutDirection, density, constraints)
        contentTracker.value
        // The measured size packs the width in the high and the height in the low 32 bits
        return measurables.layout(
            (layoutSize shr 32).toInt(),
            (layoutSize and 4294967295L).toInt(),
            emptyMap(),
            object : Function1<Placeable.PlacementScope, Unit> {
                override fun invoke(p1: Placeable.PlacementScope) {
                    measurer.performLayout(p1, constraints)
                }
            }
        )
    }
}
