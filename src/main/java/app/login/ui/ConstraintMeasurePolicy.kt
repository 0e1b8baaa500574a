/*
 * Measure policy that reads two states, hands the measuring to the helper and lays out children
 * through it. The helper returns both sizes packed into one Long, which is split into width and
 * height for the layout result. The placement step calls the helper again with the same
 * measurables.
 */
package app.login.ui

import androidx.compose.runtime.MutableState
import o000000O.Oooo0OO_2
import o000000O.Oooo0o0_2
import o000000O.Oooo0o_2
import o000000O.Oooo0oo_2
import o0000o0o.OooOOo0_2
import o0000o0o.Oooo0O0_2

class ConstraintMeasurePolicy constructor(
    private val widthState: MutableState<*>,
    private val measureHelper: Oooo0O0_2,
    private val constraints: OooOOo0_2,
    private val heightState: MutableState<*>,
) : Oooo0o0_2 {

    override fun OooO0o0(
        receiver: Oooo0oo_2,
        measurables: List<Oooo0OO_2>,
        constraintsValue: Long,
    ): Oooo0o_2 {
        // The state reads make this measurement depend on both states.
        widthState.value
        val layoutDirection = receiver.getLayoutDirection()
        val size = measureHelper.OooO(constraintsValue, layoutDirection, constraints, measurables)
        heightState.value
        // Width is in the upper 32 bits and height in the lower 32, so 0x0000006400000032 gives
        // width 100 and height 50.
        val width = (size shr 32).toInt()
        val height = (size and 0xffffffffL).toInt()
        return receiver.o000O000(width, height, emptyMap()) { measureHelper.OooO0oo(it, measurables) }
    }
}
