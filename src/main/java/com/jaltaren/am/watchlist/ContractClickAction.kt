/*
 * Reacts to a tap on a watchlist row by opening ContractActionDialog for the stock at that
 * position. The dialog goes to the fragment's child fragment manager, takes its title, codes and
 * price-access flag from the stock, and binds each option to its own action object.
 */
package com.jaltaren.am.watchlist

import com.jaltaren.am.watchlist.dialog.ContractActionDialog
import depth.DepthAction
import detail.DetailAction
import app.logging2.Logger2
import manage.ManageAction
import order.OrderTypeAction
import quote.SubmitOrderAction
import quote.SubscribeToggleAction
import quote.ViewDetailAction

class ContractClickAction(private val fragment: WatchlistFragment) : (Int) -> Unit {
    override fun invoke(position: Int) {
        // getOrNull turns a stale or out-of-range position into a silent no-op instead of an
        // exception.
        val stock = fragment.getViewModel().stockList.getOrNull(position) ?: return
        Logger2.d("click ${stock.instrumentCode}, ${stock.displayName}")
        ContractActionDialog.show(
            fragmentManager = fragment.childFragmentManager,
            title = stock.displayName,
            productCode = stock.getExchangeCode(),
            instrumentCode = stock.instrumentCode,
            priceAccess = stock.isTopicActive(),
            onChart = DetailAction(2, fragment, stock),
            onMarketDepth = DepthAction(2, stock, fragment),
            onDelete = SubscribeToggleAction(fragment, stock, position),
            onSpec = ViewDetailAction(0, fragment, stock),
            onPriceAlert = OrderTypeAction(2, fragment, stock),
            onEdit = ManageAction(fragment, 8),
            onTrade = SubmitOrderAction(fragment, stock),
            fromWatchlist = true
        )
    }
}
