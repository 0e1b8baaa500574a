package app.marketdepth

import app.trade.TradeEntry
import app.trade.bean.OrderTypeBean
import app.trade.bean.TradeEvent
import java.math.BigDecimal
import trade.delegate.TradeDelegateBase

/** The market depth page's ticket: loads the symbol's spec and places the ladder's limit orders. */
class MarketDepthTradeDelegate : TradeDelegateBase() {

    /** The page that gets the symbol's orders once its spec is loaded. */
    var selectedItem: MarketDepthViewModel2? = null

    init {
        setListener(TradeEntry.MarketDepth)
    }

    override fun onSpecLoaded() {
        selectedItem?.refreshOrders()
    }

    /** The symbol's prices may be shown (its spec's price access). */
    @get:JvmName("priceAccess")
    val isBuy: Boolean get() = isBuy()

    /** The symbol's spec is loaded. */
    val isSell: Boolean get() = hasSpec()

    // The members the first commit's `MarketDepthViewModel` forwards to under these names (see DepthTradeDelegate).
    fun setFlag(seriesCode: String, flag: Boolean) = setupData(seriesCode, flag)
    val priceAlertRepository get() = getContractSpec()
    @JvmName("sideCode") fun getSide() = side
    fun setContract(event: TradeEvent) = emitTradeEvent(event)
    @JvmName("quoteSpec") fun getQuote() = quote
    fun hasStop() = hasStop
    @JvmName("validState") fun isValid() = isValid
    @JvmName("symbolNameText") fun getSymbolName() = symbolName
    @JvmName("stopPriceNumber") fun getStopPrice() = stopPriceValue
    @JvmName("accountIdText") fun getAccountId() = accountId
    @JvmName("lastErrorText") fun getLastError() = lastError
    /** Places the ticket's order (what the depth ticket's `reset` override does in `TradeDelegateDepth`). */
    fun reset() = placeOrder()

    /** A limit order of the ticket's quantity at [price]: a buy, or a sell. */
    fun placeLimit(price: BigDecimal, buy: Boolean) {
        selectedOrderType.value = orderTypes.firstOrNull { it.orderType == "L" } ?: OrderTypeBean("L", "Limit")
        priceText = price.toPlainString()
        setEnabled(buy)
        placeOrder()
    }

    // The ticket's sheets and date picker (`MarketDepthContent`): its allow-to-fill sessions and GTD day.
    /** The sessions an order may fill in, and the one chosen (sent as its `TradingSession`). */
    class TradeParams {
        val allowToFill = ArrayList<app.trade.bean.TradeSessionBean>()
        var selected: app.trade.bean.TradeSessionBean? = null
    }
    val tradeParams = TradeParams()

    /** The GTD day picked (yyyy-MM-dd), sent as the order's `ExpiryDate`. */
    var expiryDate = ""
    fun expiryDates(): String = expiryDate

    override fun buildNewOrderParams(
        quantity: BigDecimal?, paramsBlock: trade.order.validation.OrderRequest.() -> Unit,
    ): Map<String, Any> = super.buildNewOrderParams(quantity) {
        paramsBlock()
        if (expiryDate.isNotEmpty()) date = expiryDate
        tradeParams.selected?.let { tradingSession = it.code }
    }
}
