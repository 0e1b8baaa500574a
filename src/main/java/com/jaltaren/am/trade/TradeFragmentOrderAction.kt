/*
 * Asks the fragment's view model to place an order when invoked.
 */
package com.jaltaren.am.trade

import app.trade.bean.TradeEvent

class TradeFragmentOrderAction(private val fragment: TradeBaseFragment) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.sendEvent(TradeEvent.PlaceOrder)
    }
}
