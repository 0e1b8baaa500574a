package detail

import app.model2.PmpStock
import app.watchlist.WatchlistLaunchFunction
import com.jaltaren.am.watchlist.WatchlistFragment

/** Symbol menu: the symbol's chart, where the server has one (route /Chart). [kind] is the menu's item number. */
class DetailAction(private val kind: Int, private val fragment: WatchlistFragment, private val stock: PmpStock) : () -> Unit {
    override fun invoke() {
        WatchlistLaunchFunction(fragment, stock, fragment.viewModel.stockList.indexOf(stock))()
    }
}
