package app.alert.content

import constraintlayout.ConstraintSetForInlineDsl
import constraintlayout.Measurer
import measure.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import measure.MeasureResult
import measure.MeasureScope
import measure.Placeable
import androidx.compose.runtime.MutableState
import unit.LayoutDirection

class AlertContentMeasurePolicy(
    val remeasureRequester: MutableState<Boolean>,
    val measurer: Measurer,
    val constraintSet: ConstraintSetForInlineDsl,
    val contentTracker: MutableState<*>
) : MeasurePolicy {
    override fun measure(measurables: MeasureScope, constraints: List<Measurable>, j: Long): MeasureResult {
        // Read so that a change of this state triggers a new measure pass
        remeasureRequester.value
        val layoutDirection: LayoutDirection = measurables.layoutDirection
        val density: ConstraintSetForInlineDsl = constraintSet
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
