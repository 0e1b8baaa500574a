package app.marketdepth

import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.neverEqualPolicy
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.logging2.Logger2
import app.market.PriceDisplay
import app.model2.Outcome
import app.model2.toOutcome
import app.order.api.OrderRepository
import app.order.api.QueryWorkingOrdersCoroutine
import app.order.bean.OrderWorkingBean
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import app.order.api.CancelOrderCoroutine as PlaceCancelOrder

/** The market depth page: the symbol's ladder (its levels, the last price), its ticket and the user's orders of it. */
class MarketDepthViewModel2 : BaseViewModel() {

    /** The ticket: the symbol's spec, and the orders placed from the ladder. */
    val client = MarketDepthTradeDelegate().also { it.selectedItem = this }
    val tradeDelegate get() = client
    val depth get() = client

    /** The ladder's levels, highest price first (the same list, changed in place: never equal). */
    val selectedTab = mutableStateOf(emptyList<PriceDisplay>(), neverEqualPolicy())
    val lastPrice = mutableStateOf("--")

    /** The user's working orders of the symbol. */
    val orderList = mutableStateOf(emptyList<OrderWorkingBean>())
    private val orderRepository = OrderRepository()

    fun tradeEvents() = client.getPositionState()

    fun refreshOrders() = viewModelScope.launch {
        val result = QueryWorkingOrdersCoroutine(orderRepository).invoke()
        if (result.isSuccess) {
            val seriesCode = client.quote.seriesCode
            orderList.value = result.data.orEmpty().filter { it.seriesCode == seriesCode }
        } else {
            Logger2.error("fetchWorkingOrderList failure: ${result.errorMessage()}")
        }
    }

    /** Cancels [bean] at the server. */
    fun cancelWorkingOrder(bean: OrderWorkingBean): Flow<Outcome<Any?>> =
        flow { emit(PlaceCancelOrder(bean.orderId, orderRepository).invoke().toOutcome()) }

    /** The ticket's quantity buttons (`ReceiverUnitAction`, `ReceiverUnitAltAction`): the delegate's lot rounding of the quantity. */
    fun cancelOrder() = client.cancelOrder()
    fun refreshPrices() = client.refreshPrices()

    /** The ticket's direction switch (`QuantityFieldContent`'s `Switch`, a buy when on, as [MarketDepthTradeDelegate.placeLimit] sets it). */
    fun onCheckedChange(checked: Boolean) = client.setEnabled(checked)

    /** The ticket's quantity typed. */
    fun onInputChange(text: String) = client.setMessage(text)

    /** A level of the ladder tapped: a limit order at its price, a buy on the bid side, a sell on the ask side. */
    fun placeAt(level: PriceDisplay, bid: Boolean) = client.placeLimit(level.price, bid)

    /** The ticket's sheets (`MarketDepthContent`): the order type and validity picked, a session, the GTD day. */
    fun changeOrderType(index: Int) = client.setQuantity(index)
    fun changeExpiryType(index: Int) = client.setSelectedIndex(index)
    fun selectTradeParam(index: Int) {
        client.tradeParams.selected = client.tradeParams.allowToFill.getOrNull(index)
    }
    fun changeExpiryDate(date: String) {
        client.expiryDate = date
    }
}
