package quote

import app.model2.PmpStock
import app.navigation.RouteBuilder
import app.watchlist.WatchlistDeleteConfirmLambda
import app.watchlist.WatchlistNavigationLambda
import com.jaltaren.am.watchlist.WatchlistFragment

/** Symbol menu: trade the symbol (route /Trade). */
class SubmitOrderAction(private val fragment: WatchlistFragment, private val stock: PmpStock) : () -> Unit {
    override fun invoke() {
        RouteBuilder("/Trade").putExtra("_series_code", stock.seriesCode).navigate(fragment.requireContext(), -1)
    }
}

/** Symbol menu: the contract spec (route /ContractSpec). */
class ViewDetailAction(private val kind: Int, private val fragment: WatchlistFragment, private val stock: PmpStock) : () -> Unit {
    override fun invoke() = WatchlistNavigationLambda(kind, fragment, stock)()
}

/** Symbol menu: remove the symbol from the list, once the user confirms. */
class SubscribeToggleAction(private val fragment: WatchlistFragment, private val stock: PmpStock, private val position: Int) : () -> Unit {
    override fun invoke() = WatchlistDeleteConfirmLambda(fragment, stock)()
}
