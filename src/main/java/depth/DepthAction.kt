package depth

import app.model2.PmpStock
import app.navigation.RouteBuilder
import com.jaltaren.am.watchlist.WatchlistFragment

/** Symbol menu: the symbol's market depth (route /MarketDepth). [kind] is the menu's item number. */
class DepthAction(private val kind: Int, private val stock: PmpStock, private val fragment: WatchlistFragment) : () -> Unit {
    override fun invoke() {
        RouteBuilder("/MarketDepth").putExtra("_series_code", stock.seriesCode)
            .putExtra("_price_quote_id", stock.priceQuoteId).navigate(fragment.requireContext(), -1)
    }
}
