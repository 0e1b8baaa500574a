package app.soltazo

import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import app.trade.bean.OrderTypeBean
import java.math.BigDecimal
import orderutil.PriceMath
import parsing.Decimals
import trade.delegate.TradeDelegateBase
import trade.order.validation.DecimalScaler
import trade.order.validation.buildPriceError
import trade.order.validation.checkTickSize
import validation.PriceValidator

// The chart panel's delegate (`SoltaZoViewModel.state`, a TradeDelegateBase) under the names the panel reads.
// The delegate keeps the side in `ready` (buy), open/close in `isConnected()`, the limit price in `priceText`, the
// stop price in `triggerText`, the stop-limit price in `limitText` (as `bindTradeSummary` reads them).

fun TradeDelegateBase.updateBuy(buy: Boolean) = setEnabled(buy)
fun TradeDelegateBase.updateSell(sell: Boolean) = setEnabled(!sell)
/** The side the slide button trades: buy. */
val TradeDelegateBase.hasQuote: Boolean get() = ready

/** The buy (ask) and sell (bid) prices over the side buttons. */
class PanelPrices(val buyPrice: String, val sellPrice: String)
val TradeDelegateBase.priceInfo: PanelPrices get() = PanelPrices(orderForm.askPrice(), orderForm.bidPrice())

val TradeDelegateBase.selectedOrderType: OrderTypeBean get() = getSelectedExpiry()
val TradeDelegateBase.orderType: State<String> get() = derivedStateOf { getSelectedExpiry().orderType }
fun TradeDelegateBase.selectOrderType(index: Int) = setQuantity(index)
val TradeDelegateBase.qtyText: String get() = quantityText
/** The lot the quantity steps by. */
val TradeDelegateBase.unit: BigDecimal get() = getLimitPrice()

val TradeDelegateBase.selectedExpiry: String get() = getDisplayText()
val TradeDelegateBase.isExpiryRequired: Boolean get() = isExpiryRequired()
fun TradeDelegateBase.selectExpiry(index: Int) = setSelectedIndex(index)

/** Open/close applies to the products that hold positions, not shares. */
val TradeDelegateBase.isClosePosition: Boolean get() = side != 'E'
val TradeDelegateBase.isOpenPosition: Boolean get() = isConnected()
fun TradeDelegateBase.updateOpenPosition(open: Boolean) = setStopEnabled(open)

val TradeDelegateBase.priceValidator: PriceValidator
    get() = PriceValidator { text ->
        val code = if (!hasSpec() || text.isEmpty()) 0 else checkTickSize(text, quote.tickSize, quote.factor)
        if (code == 0) "" else buildPriceError(code, null, quote.tickSize, quote.factor)
    }

private fun TradeDelegateBase.step(text: String, up: Boolean): String {
    val price = Decimals.parseOrNull(text) ?: BigDecimal.ZERO
    if (!hasSpec()) return text
    return (if (up) PriceMath.stepUpPrice(price, quote) else DecimalScaler.stepDown(price, quote.tickSize)).toPlainString()
}

val TradeDelegateBase.limitPrice: String get() = priceText
fun TradeDelegateBase.changeLimitPrice(text: String) { priceText = text }
fun TradeDelegateBase.increaseLimitPrice() { priceText = step(priceText, true) }
fun TradeDelegateBase.decreaseLimitPrice() { priceText = step(priceText, false) }

val TradeDelegateBase.stopPriceText: String get() = triggerText
fun TradeDelegateBase.changeStopPrice(text: String) { triggerText = text }
fun TradeDelegateBase.increaseStopPrice() { triggerText = step(triggerText, true) }
fun TradeDelegateBase.decreaseStopPrice() { triggerText = step(triggerText, false) }

val TradeDelegateBase.stopLimitPrice: String get() = limitText
fun TradeDelegateBase.changeStopLimitPrice(text: String) { limitText = text }
fun TradeDelegateBase.increaseStopLimitPrice() { limitText = step(limitText, true) }
fun TradeDelegateBase.decreaseStopLimitPrice() { limitText = step(limitText, false) }

/** The delegate's `isBuy()` and `getExpiryLabel()` (the order type last placed) as the order-state collector reads them. */
val TradeDelegateBase.isBuy: Boolean get() = isBuy()
val TradeDelegateBase.expiryLabel: String get() = getExpiryLabel()

/** The feed's prices of the panel's contract (as the trade ticket's `TradeCollectLambda` takes them): once the spec is loaded. */
fun TradeDelegateBase.isReady(): Boolean = isSell()
fun TradeDelegateBase.quoteData(): trade.order.validation.OrderForm = orderForm
fun trade.order.validation.OrderForm.update(fields: app.topic.TopicFields) {
    if (applyValues(fields)) recalculate()
}
