@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE_IN_CONSTRUCTOR_ERROR")

package app.home.layout

import app.compose.joins.*
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import o0000o0o.OooOOo0_2
import o0000o0o.Oooo0O0_2
import o000oOoO.OoooooO_2

class FlowMeasurePolicy(
    val sizeState: OoooooO_2<*>,
    val measurer: Oooo0O0_2,
    val arrangement: OooOOo0_2,
    val heightState: OoooooO_2<*>,
) : MeasurePolicy {

    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints,
    ): MeasureResult {
        // Reading the states ties a new measure pass to their changes.
        sizeState.value
        val size = measurer.OooO(constraints, layoutDirection, arrangement, measurables)
        heightState.value
        // The measured size packs the width in the high and the height in the low 32 bits.
        return layout((size shr 32).toInt(), (size and 0xffffffffL).toInt(), emptyMap(), placementBlock = {
            measurer.OooO0oo(this, measurables)
        })
    }
}
