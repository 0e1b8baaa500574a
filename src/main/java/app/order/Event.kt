package app.order

import app.trade.ui2.IncrementFunction
import trade.delegate.TradeDelegateShares

/** The shares ticket's model as the ticket's lowered references (alerts' kind 2) name it: its side and quantity. */
typealias Event = TradeDelegateShares

/** The side row's toggle: buy (true) or sell, as the ticket's side selector sets it. */
fun Event.changeOrderDirection(buy: Boolean) = setEnabled(buy)

/** The quantity stepper's minus: one lot less. */
fun Event.decreaseOrderQty() = IncrementFunction(this, 2).invoke()
