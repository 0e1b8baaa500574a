/*
 * Measures the children by passing the constraints, the scope's layout direction, the alignment
 * and the measurables to sizer.OooO, which returns a packed Long. The layout result is then built
 * with o000O000 from that Long, and its placement block calls sizer.OooO0oo with the same
 * measurables.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE_IN_CONSTRUCTOR_ERROR")

package app.ui.layout

import app.compose.joins.*
import o000oOoO.OoooooO_2

class LayoutMeasurePolicy(
    @JvmField val widthState: OoooooO_2<*>,
    @JvmField val sizer: o0000o0o.Oooo0O0_2,
    @JvmField val alignment: o0000o0o.OooOOo0_2,
    @JvmField val heightState: OoooooO_2<*>
) : o000000O.Oooo0o0_2 {
    override fun OooO0o0(
        measureScope: o000000O.Oooo0oo_2,
        measurables: List<o000000O.Oooo0OO_2>,
        constraints: Long
    ): o000000O.Oooo0o_2 {
        // Read only so that a change of either state triggers a new measure
        widthState.value
        val layoutDirection = measureScope.layoutDirection
        val size = sizer.OooO(
            constraints,
            layoutDirection,
            alignment,
            measurables
        )
        heightState.value
        // The upper 32 bits become the first argument and the masked lower 32 bits the second: a
        // packed (300L shl 32) or 120L gives 300 and 120.
        return measureScope.o000O000((size shr 32).toInt(), (size and 4294967295L).toInt(), o0O0o0o0.OooOo_2.OooO) {
            sizer.OooO0oo(this, measurables)
        }
    }
}
