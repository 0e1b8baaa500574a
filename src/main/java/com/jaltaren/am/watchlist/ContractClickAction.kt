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

internal class ContractClickAction(private val fragment: WatchlistFragment) : (Int) -> Unit {
    override fun invoke(position: Int) {
        val stock = fragment.getViewModel().stockList.getOrNull(position) ?: return
        Logger2.d("click ${stock.instrumentCode}, ${stock.displayName}")
        ContractActionDialog.show(
            fm = fragment.childFragmentManager,
            symbol = stock.instrumentCode,
            exchange = stock.getExchangeCode(),
            topicId = stock.priceQuoteId,
            isSubscribed = stock.isTopicActive(),
            fetchDetail = DetailAction(2, fragment, stock),
            fetchDepth = DepthAction(2, stock, fragment),
            onSubscribeToggle = SubscribeToggleAction(fragment, stock, position),
            onViewDetail = ViewDetailAction(0, fragment, stock),
            onSetOrderTypeStrategy = OrderTypeAction(2, fragment, stock),
            onManageWatchlist = ManageAction(fragment, 8),
            onSubmitOrder = SubmitOrderAction(fragment, stock),
            hasPermission = true
        )
    }
}
