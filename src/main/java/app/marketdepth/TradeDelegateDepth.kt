/*
 * Drives an order ticket for the market-depth screen on top of TradeDelegateBase. When the spec
 * loads, onSpecLoaded puts the next weekday's date in statusText and picks the order type in the
 * session model. It may also fetch a risk disclosure, then starts a countdown and the order-list
 * load on the attached view model. updateOrderTypes splits incoming order types into a stop
 * condition and the list kept in filteredOrders. buildNewOrderParams reads orderInput and
 * stopCondition, and placeOrder refuses a stop order until a stop condition has been set.
 */
package app.marketdepth

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.viewModelScope
import app.amend.TradeSessionModel
import app.countryinfo.UserSettings
import app.coroutine.CountDownLauncher
import app.logging2.Logger2
import app.market.DepthTicketBean
import app.model2.Outcome
import app.model2.toOutcome
import app.order.bean.OrderWorkingBean
import app.trade.bean.OrderTypeBean
import app.trade.bean.RDSBean as RdsBean
import app.ui.view.CharHelper
import app.util.date.DateFormatter
import java.math.BigDecimal
import java.util.LinkedList
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import trade.delegate.TradeDelegateBase
import trade.order.validation.OrderRequest as OrderParams

class TradeDelegateDepth : TradeDelegateBase() {

    /** View model that gets the refresh countdown and the filtered order list */
    var selectedItem: MarketDepthViewModel? = null
    /** Represents a Risk Disclosure Statement */
    private var riskDisclosure: RdsBean? = null
    /** Represents current selected stop condition */
    private var stopCondition: OrderTypeBean? = null  // S, S!
    private val filteredOrders = ArrayList<OrderTypeBean>()

    /**
     * Session model built on the shared quote requester; it holds the selected trading session and
     * order type.
     */
    private val orderRepository = TradeSessionModel(quoteRequester)
    var orderInput = DepthTicketBean(
        price = "", priceDecimal = BigDecimal.ZERO, isStopOrder = false
    )

    var statusText by mutableStateOf("")
        private set

    override fun placeOrder() {
        // A stop order with no stop condition returns without placing anything, since there would
        // be no stop price type to send.
        if (orderInput.isStopOrder && (stopCondition == null)) {
            return
        }
        requestPlaceOrder {
            if (CharHelper.isPriceChar(this@TradeDelegateDepth.side)) {
                currency = quote.currency
                paymentType = "Cash"
                // the regular session is sent as an empty session code
                orderRepository.selectedItem?.code?.let { tradingSession = if (it == "RTH") "" else it }
                // date carries the next-weekday text that onSpecLoaded stored in statusText.
                date = statusText
            } else {
                // Sides that are not price chars send no trading session at all.
                tradingSession = null
            }
        }
    }


    override suspend fun loadTradeData() = orderRepository.fetchExtendedHours(quote.instrumentCode)

    override fun buildNewOrderParams(price: BigDecimal?, paramsBlock: OrderParams.() -> Unit): Map<String, Any> {
        // The price argument fills quantity, falling back to zero when null; buySell is 1 when
        // ready and 2 otherwise, and openClose is "O" when connected, else "C".
        val orderParams = OrderParams (
            marketCode = side, securityCode = quote.instrumentCode, productCode = quote.seriesCode,
            buySell = if (ready) 1 else 2, quantity = price ?: BigDecimal.ZERO, orderType = getDisplayText(),
            openClose = if (isConnected()) "O" else "C", priceType = "")
        // Stop orders send the input price as triggerPrice with the stop condition's type, or an
        // empty type if none; other orders send it as price with the selected expiry's type.
        if (orderInput.isStopOrder) {
            orderParams.priceType = stopCondition?.orderType ?: ""
            orderParams.triggerPrice = orderInput.priceDecimal  // stop-price = input-price
        } else {
            orderParams.priceType = getSelectedExpiry().orderType
            orderParams.price = orderInput.priceDecimal  // input-price
        }
        // paramsBlock runs last, so fields the caller sets override the ones filled above.
        paramsBlock.invoke(orderParams)
        return orderParams.toMap()
    }

    override fun onOrderTypeUpdated() {
        orderRepository.selectOrderType(getSelectedExpiry().orderType)
    }

    override fun onSpecLoaded() {
        if (CharHelper.isPriceChar(side)) {
            val dateText = DateFormatter.nextWeekdayDate()
            statusText = dateText
            orderRepository.selectOrderType(getSelectedExpiry().orderType)
            // The disclosure is fetched only when notifications are off; on failure it is only
            // logged and riskDisclosure keeps its earlier value.
            if (UserSettings.notifyEnabled.not()) {
                scope.launch {
                    val outcome = quoteRequester.getRiskDisclosureStatement().toOutcome()
                    if (outcome is Outcome.Success) {
                        riskDisclosure = outcome.value
                    }
                    if (outcome is Outcome.Failure) {
                        Logger2.log("getRiskDisclosureStatement failure: ${outcome.msg}")
                    }
                }
            } else {
                riskDisclosure = null
            }
        }

        selectedItem?.run {
            // Starts a countdown of 5 in the view model's scope, calling getStatusText.
            CountDownLauncher.startCountDown(5, viewModelScope) { getStatusText() }
            val seriesCode = client.quote.seriesCode
            // load order list
            viewModelScope.launch {
                // Both lists are fetched concurrently. Pending orders are marked checked and
                // placed ahead of working ones, and only orders matching the quote's series code
                // are published.
                val pendingDeferred = async { fetchPendingOrderList() }
                val workingDeferred = async { fetchWorkingOrderList() }
                val pendingOrders = pendingDeferred.await()
                val workingOrders = workingDeferred.await()
                pendingOrders.forEach { item -> item.checked = true }
                val list = LinkedList<OrderWorkingBean>()
                list.addAll(pendingOrders)
                list.addAll(workingOrders)
                orderList.value = list.filter { it.seriesCode == seriesCode }
            }
        }


    }

    override fun updateOrderTypes(orders: List<OrderTypeBean>) {
        super.updateOrderTypes(orders)
        var flag1 = false
        var flag2 = false
        // "S" and "S!" are taken as stop conditions, and the stop-limit and OCO types are skipped;
        // every other type is appended to filteredOrders.
        orders.forEach {
            when (it.orderType) {
                "S" -> {flag1 = true; return@forEach}
                "S!" -> {flag2 = true; return@forEach}
                "SL", "OCO", "SL!", "OCOSL" -> return@forEach
            }
            filteredOrders.add(it)
        }
        when {
            // If both appear, "S" wins; if neither appears, stopCondition keeps its previous
            // value.
            flag1 -> stopCondition = OrderTypeBean("S", "Stop")
            flag2 -> stopCondition = OrderTypeBean("S!", "Stop!")
        }
    }

}
