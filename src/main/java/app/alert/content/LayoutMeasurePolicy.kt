@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package app.alert.content

import o000000O.Oooo0OO_2
import o000000O.Oooo0o0_2
import o000000O.Oooo0o_2
import o000000O.Oooo0oo_2
import o000000O.Oooooo0_2
import o000000O.o000O000
import o000oOoO.OoooooO_2
import o0000o0o.OooOOo0_2
import o0000o0o.Oooo0O0_2

class LayoutMeasurePolicy(
    private val widthState: OoooooO_2<Any>,
    private val measureHelper: Oooo0O0_2,
    private val arrangement: OooOOo0_2,
    private val heightState: OoooooO_2<Any>
) : Oooo0o0_2 {

    override fun OooO0o0(measureScope: Oooo0oo_2, measurables: List<Oooo0OO_2>, constraints: Long): Oooo0o_2 {
        widthState.value
        val layoutDirection = measureScope.layoutDirection
        // Packed size: width in the high 32 bits, height in the low 32 bits.
        val layoutSize = measureHelper.OooO(constraints, layoutDirection, arrangement, measurables)
        heightState.value
        return measureScope.o000O000((layoutSize shr 32).toInt(), (layoutSize and 4294967295L).toInt(), emptyMap(), object : (Oooooo0_2.OooO00o_2) -> Unit {
            override fun invoke(contentPlacer: Oooooo0_2.OooO00o_2) {
                measureHelper.OooO0oo(contentPlacer, measurables)
            }
        })
    }
}
