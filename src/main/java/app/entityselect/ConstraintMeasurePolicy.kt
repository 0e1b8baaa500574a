package app.entityselect

import constraintlayout.ConstraintMeasurer
import constraintlayout.LayoutAlignment
import layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import layout.MeasureResult
import layout.MeasureScope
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
