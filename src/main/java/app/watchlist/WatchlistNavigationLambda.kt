/*
 * One callback class serves two actions, and index decides how the untyped requestCode and owner
 * arguments are cast and used.
 */
package app.watchlist

import app.home.bean.WebinarsBean
import app.model2.PmpStock
import app.navigation.RouteBuilder
import com.jaltaren.am.home.webinars.WebinarLinkOpener
import com.jaltaren.am.watchlist.WatchlistFragment

internal class WatchlistNavigationLambda(
    private val index: Int,
    private val requestCode: Any,
    private val owner: Any
) : Function0<Unit> {
    override fun invoke() {
        // For index 0, requestCode must be a WatchlistFragment and owner a PmpStock. For any other
        // index they must be a WebinarLinkOpener and a WebinarsBean, and a mismatch throws
        // ClassCastException.
        when (index) {
            0 -> {
                val fragment = requestCode as WatchlistFragment
                val stock = owner as PmpStock
                // The stock's series code and price quote id are passed as extras to the contract
                // spec route.
                RouteBuilder("/ContractSpec")
                    .putExtra("_series_code", stock.seriesCode)
                    .putExtra("_price_quote_id", stock.priceQuoteId)
                    .navigate(fragment.requireContext(), -1)
            }

            else -> {
                val link = requestCode as WebinarLinkOpener
                link.invoke(owner as WebinarsBean)
            }
        }
    }
}
