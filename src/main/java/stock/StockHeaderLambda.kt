/*
 * Draws a stock row's header as a two-argument composable function object that holds the stock and
 * its highlight flag. Compose calls it with a composer and changed flags, and it then either skips
 * or draws the watchlist table's header.
 */
package stock

import androidx.compose.runtime.Composer
import app.model2.PmpStock
import app.watchlist.ui.WatchlistTable
import kotlin.jvm.internal.Lambda

/** A stock row's leading slot: the stock's header (code, badges, name). */
class StockHeaderLambda(
    @JvmField val stock: PmpStock,
    @JvmField val highlighted: Boolean,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // A changed value whose low two bits are 2 (binary 10) allows a skip, but only while the
        // composer is skipping. For example, changed 2 gives 2 and 3 = 2, so it may skip, while
        // changed 3 or 0 always draws.
        if ((changed and 3) == 2 && composer.skipping) {
            // This keeps the header already drawn instead of emitting it again.
            composer.skipToGroupEnd()
        } else {
            // The header gets the captured fields and 0 changed flags, so it works out for itself
            // whether stock or highlighted changed.
            WatchlistTable.StockHeader(stock, highlighted, composer, 0)
        }
    }
}
