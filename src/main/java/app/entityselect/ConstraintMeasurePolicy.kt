@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE_IN_CONSTRUCTOR_ERROR", "EXPOSED_RECEIVER_TYPE")

package app.entityselect

import androidx.constraintlayout.compose.Measurer as ConstraintMeasurer
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl as LayoutAlignment
import androidx.compose.ui.layout.Measurable
import app.compose.joins.LoweredMeasurePolicy as MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import app.compose.joins.LoweredMeasureScope as MeasureScope
import app.compose.joins.measureLayout
import app.compose.joins.placeLayout
import androidx.compose.runtime.MutableState

class ConstraintMeasurePolicy(
    val density: MutableState<*>,
    val side: ConstraintMeasurer,
    val type: LayoutAlignment,
    val measurerCallType: MutableState<*>
) : MeasurePolicy {

    override fun measure(
        measurables: MeasureScope,
        list: List<Measurable>,
        constraint: Long
    ): MeasureResult {
        // State reads only, so that changes to these states trigger a new measurement.
        density.value
        val eightLayoutDir = measurables.layoutDirection
        val longInt = side.measureLayout(constraint, eightLayoutDir, type, list)
        measurerCallType.value
        // The measured size packs the width in the high 32 bits and the height in the low 32 bits.
        return measurables.layout((longInt shr 32).toInt(), (longInt and 0xFFFFFFFFL).toInt(), emptyMap()) { placementScope ->
            side.placeLayout(placementScope, list)
        }
    }
}
