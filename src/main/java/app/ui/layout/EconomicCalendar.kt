/*
 * Measures ConstraintLayout children through a shared Measurer and reports the resulting size to
 * Compose layout. Reading both state holders ties remeasurement to content and toggle changes.
 * Placement is delegated to EconomicListBindingLambda, which gets the same Measurer and
 * measurables.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE_IN_CONSTRUCTOR_ERROR")

package app.ui.layout

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import androidx.constraintlayout.compose.Measurer

class EventMeasurePolicy(
    private val expandedState: MutableState<Unit>,
    private val sizer: Measurer,
    private val alignment: ConstraintSetForInlineDsl,
    private val heightState: MutableState<Boolean>
) : MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        // Both state reads subscribe this measurement to content and helper changes.
        expandedState.value
        // The size comes back packed in one Long, width in the high 32 bits and height in the low
        // 32, e.g. (300 shl 32) or 120 unpacks to 300 by 120.
        val packed = sizer.performMeasure(constraints, layoutDirection, alignment, measurables, 257).packedValue
        // This read comes after performMeasure, so flipping this boolean also triggers a new
        // measure pass.
        heightState.value
        return layout(
            width = (packed shr 32).toInt(),
            height = (packed and 0xFFFFFFFFL).toInt(),
            alignmentLines = emptyMap(),
            placementBlock = EconomicListBindingLambda(sizer, measurables)
        )
    }
}
