package tradecore

import app.push.OrderStateBean
import app.trade.bean.ContractSpecBean

/** Whether an order-state push is about the order this ticket placed last: its order type, once one was placed. */
fun matchesOrder(state: OrderStateBean, quote: ContractSpecBean, lastOrderType: String): Boolean =
    lastOrderType.isNotEmpty() && state.orderType == lastOrderType && quote.isTradable
