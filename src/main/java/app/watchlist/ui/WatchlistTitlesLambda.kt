/*
 * Renders one Text per column entry, in list order. Each label comes from getLabel(context) and is
 * colored with the field OooOOoo read from the colors local. Every title is sized with rowPadding
 * through OooOOO. WatchlistRowLambda fills rowPadding with its cellWidth, so the titles line up
 * with data cells built by the same call.
 */
package app.watchlist.ui

import android.content.Context
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.column.ColumnEntity
import kotlin.jvm.internal.Lambda
import app.block.TextKt

/** 渲染表头标题组，每列标题使用同一宽度并右对齐。 */
class WatchlistTitlesLambda(
    @JvmField val watchlistItems: List<ColumnEntity>,
    @JvmField val context: Context,
    @JvmField val rowPadding: Float,
) : Lambda<Unit>(3), Function3<RowScope, Composer, Int, Unit> {

    override fun invoke(scope: RowScope, composer: Composer, changed: Int) {
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // An empty list renders no titles. The color is consumed again on each pass of the
            // loop.
            for (entry in watchlistItems) {
                val label = entry.getLabel(context)
                val color = (composer.consume(OoooO0O.OooOoOO_2.OooO00o_4) as OoooO0O.OooOoO_2).OooOOoo
                TextKt.Text(
                    label,
                    androidx.compose.foundation.layout.OooO0o_2.OooOOO(Modifier, rowPadding),
                    color, 0L, null, null, null, 0L, null, o0000OOo.OooO0oO_2(6), 0L, 0, false, 1, 0,
                    null, null, 0.0f, composer, 0, 3072, 253432
                )
            }
        }
    }
}
