/*
 * Measures and places a constraint layout through a shared measurer. It reads two states so that
 * writes to them cause a new measure, then returns the size and placement the measurer gives.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE_IN_CONSTRUCTOR_ERROR")

package app.ui.layout

import app.compose.joins.*
import o000oOoO.OoooooO_2

class WeightedMeasurePolicy(
    val offsetState: OoooooO_2<*>,
    val measurer: o0000o0o.Oooo0O0_2,
    val scope: o0000o0o.OooOOo0_2,
    val densityState: OoooooO_2<*>
) : o000000O.Oooo0o0_2 {
    override fun OooO0o0(measureScope: o000000O.Oooo0oo_2, measurables: List<o000000O.Oooo0OO_2>, offset: Long): o000000O.Oooo0o_2 {
        // The value is read only to register a dependency; HomeCardLayout's content writes this
        // state on each pass.
        offsetState.value
        val layoutDirection: o0000Oo0.OooOO0o_2 = measureScope.layoutDirection
        // Example: layoutSize 0x00000140000000C8 unpacks to a width of 320 and a height of 200.
        val layoutSize = measurer.OooO(offset, layoutDirection, scope, measurables)
        densityState.value
        // the measured size packs width in the high and height in the low 32 bits
        return measureScope.o000O000(
            (layoutSize shr 32).toInt(), (layoutSize and 0xffffffffL).toInt(), o0O0o0o0.OooOo_2.OooO
        ) { placementScope ->
            measurer.OooO0oo(placementScope, measurables)
            o0O0o0Oo.OooOoo0_2.OooO00o
        }
    }
}
