@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package o000000O

import androidx.compose.ui.layout.AlignmentLine
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import app.compose.joins.LoweredMeasureScope

/** A measure policy written as `OooO0o0(scope, measurables, constraints)` with the constraints packed. */
interface Oooo0o0_2 : MeasurePolicy {
    fun OooO0o0(measureScope: Oooo0oo_2, measurables: List<Measurable>, constraints: Long): MeasureResult

    override fun MeasureScope.measure(measurables: List<Measurable>, constraints: Constraints): MeasureResult =
        OooO0o0(LoweredMeasureScope(this), measurables, constraints.value)
}

/** The measure scope, measurable and result under their obfuscated names. */
typealias Oooo0oo_2 = LoweredMeasureScope
typealias Oooo0OO_2 = Measurable
typealias Oooo0o_2 = MeasureResult
