/*
 * Supplies the pieces the trade rows' lowered Row reads. The arrangement is Arrangement.Start, and
 * the row scope comes from RowLayouts.INSTANCE. The measure policy is forwarded, with the caller's
 * composer and changed flags, to OooOooo.o00ooo_2.OooO0O0.
 */
package layoutscope

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.MeasurePolicy

/** The trade rows' row: `Arrangement.Start`, lowered `rowMeasurePolicy` and foundation's `RowScopeInstance`. */
object Arrangements {
    val rowHorizontal: Arrangement.Horizontal get() = Arrangement.Start
}

object MeasurePolicyHolder {
    fun rowMeasurePolicy(arrangement: Arrangement.Horizontal, alignment: Alignment.Vertical, composer: Composer, changed: Int): MeasurePolicy =
        OooOooo.o00ooo_2.OooO0O0(arrangement, alignment, composer, changed)
}

val ScopeMarkerInstance: RowScope get() = app.compose.joins.RowLayouts.INSTANCE
