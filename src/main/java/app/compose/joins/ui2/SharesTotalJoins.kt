package trade.delegate

import androidx.compose.runtime.State
import trade.order.validation.OrderForm

// The shares ticket's quote (its `orderForm`, the feed's prices) under the names `TradeDelegateShares.updateTotal`
// reads for a market order's price: the last price, else the settlement price.
internal val TradeDelegateShares.marketQuote: OrderForm get() = orderForm
internal fun OrderForm.lastPrice(): String = getLastPrice()
internal val OrderForm.priceState: State<String> get() = settlePrice
