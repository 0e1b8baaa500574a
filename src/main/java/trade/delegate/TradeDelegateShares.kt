/*
 * A share-trading delegate on TradeDelegateBase that tracks the fill-session choice, a GTD date
 * text and an estimated total. Base-class hooks drive it. onSpecLoaded seeds the date, syncs the
 * session model to the selected order type, recomputes the total and may start a risk-disclosure
 * fetch into terms. Later quote, state and order-type changes recompute the total. The selection
 * handlers reject extended-session plus GTD combinations by emitting a trade event instead of
 * applying the choice.
 */
package trade.delegate

import androidx.compose.runtime.mutableStateOf
import trade.config.TradeConfig
import app.util.date.DateFormatter
import java.math.RoundingMode
import kotlinx.coroutines.launch
import app.logging2.Logger2 as Logger
import app.trade.bean.RDSBean as RiskDisclosure
import app.trade.bean.TradeEvent
import app.model2.Outcome as ApiResult
import app.model2.isSuccess
import app.util.NumberFormatUtils
import app.amend.TradeSessionModel

/**
 * 股票交易委托：维护可成交时段选项、GTD 日期与预估总额。
 */
class TradeDelegateShares : TradeDelegateBase() {
    /**
     * Session model over quoteRequester that holds the fill-session options and the selected one.
     * loadTradeData fills it for the quote's series code.
     */
    val orderList = TradeSessionModel(quoteRequester)
    /**
     * Estimated total text; it is "--" whenever the quantity or the unit price cannot be parsed.
     */
    val totalText = mutableStateOf("--")
    /**
     * GTD date text, sent as date with every order. It stays empty until onSpecLoaded runs.
     */
    val expiryText = mutableStateOf("")

    /**
     * Kept from the last successful fetch; it is cleared only when config skips the fetch.
     */
    var terms: RiskDisclosure? = null

    override fun placeOrder() {
        requestPlaceOrder {
            currency = quote.currency
            paymentType = "Cash"
            // With no selected session, tradingSession is left untouched.
            val session = orderList.selectedItem?.code
            if (session != null) {
                // 常规时段 RTH 不单独传
                tradingSession = if ("RTH" == session) "" else session
            }
            date = currentExpiryText()
        }
    }

    override suspend fun loadTradeData() = orderList.fetchExtendedHours(quote.seriesCode)

    override fun onStateChanged() {
        if (hasSpec()) updateTotal() // the colour setting's first value may come before the spec
    }

    override fun onQuoteChanged() {
        updateTotal()
    }

    override fun onOrderTypeUpdated() {
        orderList.selectOrderType(selectedOrderType.value.orderType)
        updateTotal()
    }

    override fun onSpecLoaded() {
        // Every spec load resets the date text from DateFormatter.nextWeekdayDate.
        expiryText.value = DateFormatter.nextWeekdayDate()
        orderList.selectOrderType(selectedOrderType.value.orderType)
        updateTotal()
        if (!TradeConfig.skipRiskDisclosure) {
            fetchRiskDisclosure()
        } else {
            terms = null
        }
    }

    /** 获取风险揭示声明，成功时保存到 [terms]。 */
    private fun fetchRiskDisclosure() {
        scope.launch {
            val response = quoteRequester.getRiskDisclosureStatement()
            // Success needs both a successful response and non-null data. Any failure is only
            // logged and leaves terms unchanged.
            val result = if (response.isSuccess()) {
                val data = response.data
                if (data != null) {
                    ApiResult.Success(data)
                } else {
                    ApiResult.Failure("Response data is null")
                }
            } else {
                ApiResult.Failure(response.errorMessage(), response.code)
            }
            if (result is ApiResult.Success) {
                terms = result.data as RiskDisclosure
            }
            if (result is ApiResult.Failure) {
                Logger.e("getRiskDisclosureStatement failure: ${result.message}")
            }
        }
    }

    /** 切换可成交时段。扩展时段与 GTD 有效期同时出现时发出 GtdPreMarket 事件。 */
    fun onSelectAllowFill(index: Int) {
        Logger.i("onSelectAllowFill: $index")
        // An out-of-range index is ignored.
        val item = orderList.orders.getOrNull(index) ?: return
        // While the expiry is GTD, choosing an extended session only emits the event and keeps the
        // previous selection.
        if (item.isExtended() && isGtdExpiry()) {
            emitTradeEvent(TradeEvent.GTDPreMarket)
        } else {
            orderList.selectedItem = item
        }
    }

    /** 过期类型切换。当前时段选项为扩展时段且选 GTD 时发出 PreMarketGtd 事件。 */
    fun onSelectExpiryType(index: Int) {
        Logger.i("onSelectExpiryType: $index")
        val value = expiryTypes.getOrNull(index) ?: return
        val current = orderList.selectedItem
        // The expiry is applied unless the selected session is extended and "GTD" is chosen. A
        // null selection counts as not extended.
        if (current?.isExtended() != true || "GTD" != value) {
            setSelectedIndex(index)
        } else {
            emitTradeEvent(TradeEvent.PreMarketGTD)
        }
    }

    fun updateTotal() {
        // price actually holds the parsed quantity text.
        val price = NumberFormatUtils.parse(quantityText) ?: run {
            totalText.value = "--"
            return
        }
        // The unit price depends on the order type. "M" uses the last price, falling back to the
        // price state. "S" and "S!" use the trigger text, and every other type uses the price
        // text.
        val quote = when (selectedOrderType.value.orderType) {
            "M" -> NumberFormatUtils.parse(marketQuote.lastPrice())
                ?: NumberFormatUtils.parse(marketQuote.priceState.value)
            "S",
            "S!" -> NumberFormatUtils.parse(triggerText)
            else -> NumberFormatUtils.parse(priceText)
        } ?: run {
            totalText.value = "--"
            return
        }
        // The product keeps the unit price's scale, rounded down: quantity 1.5 times 10.25 is
        // 15.375, which becomes 15.37.
        val scale = quote.scale()
        val total = price.multiply(quote).setScale(scale, RoundingMode.DOWN)
        // this.quote is the delegate's quote spec, not the local unit price shadowing it.
        totalText.value = "${total.toPlainString()} ${this.quote.currency}"
    }

    fun currentExpiryText(): String = expiryText.value
}
