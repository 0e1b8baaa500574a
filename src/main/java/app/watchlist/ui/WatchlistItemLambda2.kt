/*
 * Recomposes one StockHeader by calling WatchlistTable.StockHeader with the stored stock and
 * highlight flag. It ignores its own changed argument and passes changedFlags with its lowest bit
 * set through updateChangedFlags.
 */
package app.watchlist.ui

import androidx.compose.runtime.Composer
import recompose.updateChangedFlags
import kotlin.jvm.internal.Lambda
import app.model2.PmpStock

/** StockHeader 的重组回调。 */
class WatchlistItemLambda2(
    @JvmField val item: PmpStock,
    @JvmField val isHighlighted: Boolean,
    @JvmField val changedFlags: Int,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        val updatedChanged = updateChangedFlags(changedFlags or 1)
        WatchlistTable.StockHeader(item, isHighlighted, composer, updatedChanged)
    }
}
