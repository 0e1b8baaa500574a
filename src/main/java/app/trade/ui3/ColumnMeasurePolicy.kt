/*
 * Measures and places a layout for Compose by handing both jobs to layoutMeasurer. The measure
 * call reads widthState and heightState, gets one packed Long size from layoutMeasurer.OooO and
 * unpacks it into width and height. Placement is deferred to a lambda that passes the same
 * measurables back to layoutMeasurer.OooO0oo.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")

package app.trade.ui3

import o000000O.Oooo0OO_2
import o000000O.Oooo0o0_2
import o000000O.Oooo0o_2
import o000000O.Oooo0oo_2
import androidx.compose.ui.layout.Placeable as Oooooo0_2
import app.compose.joins.*
import o000oOoO.OoooooO_2
import o0000o0o.OooOOo0_2
import o0000o0o.Oooo0O0_2

class ColumnMeasurePolicy(
    widthState: OoooooO_2<*>,
    layoutMeasurer: Oooo0O0_2,
    orientation: OooOOo0_2,
    heightState: OoooooO_2<*>,
) : Oooo0o0_2 {
    /**
     * All four are set once in the init block from the constructor arguments of the same name.
     */
    val widthState: OoooooO_2<*>
    val layoutMeasurer: Oooo0O0_2
    val orientation: OooOOo0_2
    val heightState: OoooooO_2<*>

    override fun OooO0o0(
        measureScope: Oooo0oo_2,
        measurables: List<Oooo0OO_2>,
        constraints: Long,
    ): Oooo0o_2 {
        // Read only so that changes to the state trigger a new measure pass
        widthState.value
        val layoutDirection = measureScope.layoutDirection
        // Layout direction and orientation go to the measurer along with the constraints, and the
        // result comes back as a single Long.
        val size = layoutMeasurer.OooO(constraints, layoutDirection, orientation, measurables)
        // This read is discarded like the width read, so both states are read within the same
        // measure call.
        heightState.value
        // The packed size holds the width in the high and the height in the low 32 bits
        return measureScope.o000O000(
            (size shr 32).toInt(),
            (size and 4294967295L).toInt(),
            o0O0o0o0.OooOo_2.OooO,
        ) { placementScope: Oooooo0_2.PlacementScope ->
            layoutMeasurer.OooO0oo(
                placementScope,
                measurables,
            )
        }
    }

    init {
        this.widthState = widthState
        this.layoutMeasurer = layoutMeasurer
        this.orientation = orientation
        this.heightState = heightState
    }
}
