/*
 * Stores every argument of one WatchlistStockRow call so that row can be composed again from a
 * composer alone. invoke replays the stored stock, columns, scroll state, widths, modifier and
 * highlight flag.
 */
package app.watchlist.ui

import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.Composer
import recompose.updateChangedFlags
import androidx.compose.ui.Modifier
import app.column.ColumnEntity
import kotlin.jvm.internal.Lambda
import app.model2.PmpStock

/** WatchlistStockRow 的重组回调。 */
class WatchlistBodyLambda3(
    @JvmField val stock: PmpStock,
    @JvmField val list: List<ColumnEntity>,
    @JvmField val scrollState: ScrollState,
    @JvmField val paddingStart: Float,
    @JvmField val cellWidth: Float,
    @JvmField val modifier: Modifier,
    @JvmField val isHighlighted: Boolean,
    @JvmField val changedFlags: Int,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        // The incoming changed argument is ignored. The flags passed on are changedFlags with its
        // lowest bit forced on, run through updateChangedFlags.
        val updatedChanged = updateChangedFlags(changedFlags or 1)
        WatchlistTable.WatchlistStockRow(
            stock, list, scrollState, paddingStart, cellWidth, modifier, isHighlighted, composer, updatedChanged
        )
    }
}
