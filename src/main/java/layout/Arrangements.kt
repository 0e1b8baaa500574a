@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package layout

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.MeasurePolicy

/** foundation's `Arrangement` under the invented name lowered layouts read it by. */
object Arrangements {
    val top: Arrangement.Vertical get() = Arrangement.Top
    /** The swipe bubble's labels, centred down their column. */
    val vertical: Arrangement.Vertical get() = Arrangement.Center
    /** The trade screen host's columns, from the top. */
    val VERTICAL: Arrangement.Vertical get() = Arrangement.Top
    val start: Arrangement.Horizontal get() = Arrangement.Start
    @get:JvmName("getTopArrangement") val Top: Arrangement.Vertical get() = Arrangement.Top
    @get:JvmName("getStartArrangement") val Start: Arrangement.Horizontal get() = Arrangement.Start
    /** The alert form's section column and its rows. */
    val columnArrangement: Arrangement.Vertical get() = Arrangement.Top
    val rowArrangement: Arrangement.Horizontal get() = Arrangement.Start

    /** `Arrangement.spacedBy(space, alignment)` as lowered ([OooOooo.OooO0O0_2.OooOO0_2]). */
    fun SpacedAligned(space: Float, rtlMirror: Boolean, alignment: Alignment.Horizontal): Arrangement.Horizontal =
        OooOooo.OooO0O0_2.OooOO0_2(space, rtlMirror, alignment)
}

/** Lowered `columnMeasurePolicy(arrangement, alignment)`: a Column's measure policy. */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
fun columnPolicy(arrangement: Arrangement.Vertical, alignment: Alignment.Horizontal, composer: Composer, changed: Int): MeasurePolicy {
    val policy: @Composable () -> MeasurePolicy = { columnMeasurePolicy(arrangement, alignment) }
    return (policy as (Composer, Int) -> MeasurePolicy)(composer, 0)
}
