package order

import app.model2.PmpStock
import app.pricealert.PriceAlertLauncher
import com.jaltaren.am.watchlist.WatchlistFragment

/** Symbol menu: a price alert for the symbol (route /PriceAlert). [kind] is the menu's item number. */
class OrderTypeAction(private val kind: Int, private val fragment: WatchlistFragment, private val stock: PmpStock) : () -> Unit {
    override fun invoke() {
        PriceAlertLauncher.openPriceAlert(fragment.requireContext(), stock.seriesCode)
    }
}
