/*
 * Holds the state of a market depth screen and forwards each trade-entry call to the injected
 * client. At construction, a coroutine copies the stored confirm-cancel flag into rdsHidden for as
 * long as the view model scope lives, and getStatusText turns that flag into rdsStatus. The two
 * suspend fetchers run a query through this class's own OrderRepository, and on failure they log
 * it and return an empty list. Every TradeDelegate override calls straight into client and keeps
 * no state here; some of them return a client property instead of calling a method of the same
 * name.
 */
package app.marketdepth

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.compose.graphics.stateOf
import app.countryinfo.AppDataStore
import app.logging2.Logger2
import app.model2.Outcome
import app.model2.toOutcome
import app.compose.joins.execute
import app.order.api.OrderRepository
import app.order.api.QueryPendingOrdersCoroutine
import app.order.api.QueryWorkingOrdersCoroutine
import app.order.bean.OrderWorkingBean
import app.trade.bean.TradeEvent
import kotlinx.coroutines.launch
import o000oOoO.Ooooooo_2
import o000oOoO.o0000o_2
import app.marketdepth.DepthTradeDelegate as TradeDelegate
import trade.order.validation.ValidationResult
import tradeentry.TradeEntry

class MarketDepthViewModel(
    val client: MarketDepthTradeDelegate
) : BaseViewModel(), TradeDelegate {

    /**
     * Both fetchers use this one instance twice: as the executor and as the argument to the query
     * they build.
     */
    val tradeRepository = OrderRepository()

    val selectedTab = stateOf(emptyList<Any>(), Ooooooo_2.OooO00o)

    val priceLevel = stateOf(emptyList<Any>(), o0000o_2.OooO00o)

    /**
     * Starts as the text "--" before any price is written.
     */
    val lastPrice = stateOf("--", o0000o_2.OooO00o)

    /**
     * It has no initial value, so observers get nothing until getStatusText first runs.
     */
    val rdsStatus = MutableLiveData<Boolean>()

    /**
     * Starts true, so getStatusText posts false if it runs before the data store's first emission.
     */
    val rdsHidden = stateOf(true, o0000o_2.OooO00o)

    /** The user's pending and working orders of the symbol (`TradeDelegateDepth.onSpecLoaded` fills it). */
    val orderList = stateOf(emptyList<OrderWorkingBean>(), o0000o_2.OooO00o)

    /** The ticket's refresh countdown's end: the risk disclosure is asked for unless the user hid it (a guess: nothing else reads `rdsStatus`). */
    fun getStatusText() {
        // The value is inverted: if rdsHidden is true, rdsStatus becomes false, and if it is
        // false, rdsStatus becomes true.
        rdsStatus.value = !rdsHidden.value
    }

    init {

        // The collect call suspends until viewModelScope is cancelled, and each emitted value
        // overwrites rdsHidden.
        viewModelScope.launch {
            AppDataStore.dataStore().confirmCancelFlow().collect {
                rdsHidden.value = it
            }
        }

    }

    /**
     * A failure is logged and turned into an empty list, so callers cannot tell a failed query
     * from having no pending orders.
     */
    suspend fun fetchPendingOrderList(): List<PendingOrderBean> {
        val result = tradeRepository.execute(QueryPendingOrdersCoroutine(tradeRepository))
        return when (val outcome = result.toOutcome()) {
            is Outcome.Failure -> {
                Logger2.error("fetchPendingOrderList failure: ${outcome.msg}")
                emptyList()
            }

            is Outcome.Success<*> -> {
                // The cast is unchecked, so the element types are not verified here; a wrong
                // element type would only show up when an element is read.
                @Suppress("UNCHECKED_CAST")
                outcome.value as List<PendingOrderBean>
            }
        }

    }

    /**
     * Works like fetchPendingOrderList, but for working orders: a failure is logged and returns an
     * empty list.
     */
    suspend fun fetchWorkingOrderList(): List<WorkingOrderBean> {
        val result = tradeRepository.execute(QueryWorkingOrdersCoroutine(tradeRepository))
        return when (val outcome = result.toOutcome()) {
            is Outcome.Failure -> {
                Logger2.error("fetchWorkingOrderList failure: ${outcome.msg}")
                emptyList()
            }

            is Outcome.Success<*> -> {
                @Suppress("UNCHECKED_CAST")
                outcome.value as List<WorkingOrderBean>
            }
        }
    }

    /**
     * From here on, each override delegates directly to client.
     */
    override fun setFlag(seriesCode: String, flag: Boolean) {
        client.setFlag(seriesCode, flag)
    }

    override fun setMessage(value: String) {
        client.setMessage(value)
    }

    override fun setListener(listener: TradeEntry) {
        client.setListener(listener)
    }

    override fun setSymbol(value: String) {
        client.setSymbol(value)
    }

    /**
     * Returns the client's priceAlertRepository property; nothing is looked up or loaded here.
     */
    override fun getContractSpec() = client.priceAlertRepository

    override fun getLimitPrice() = client.getLimitPrice()

    override fun isBuy() = client.isBuy()

    override fun isSell() = client.isSell()

    override fun setAccount(value: String) {
        client.setAccount(value)
    }

    override fun clearOrder() {
        client.clearOrder()
    }

    override fun getSide() = client.getSide()

    override fun setEnabled(enabled: Boolean) {
        client.setEnabled(enabled)
    }

    override fun getOrderType(): ValidationResult = client.getOrderType()

    /**
     * Hands out the client's resultLiveData property itself rather than a copy.
     */
    override fun getExpiryTypes() = client.resultLiveData

    override fun isExpiryRequired() = client.isExpiryRequired()

    override fun setContract(event: TradeEvent) {
        client.setContract(event)
    }

    /**
     * Wraps client.eventChannel with asFlow each time it is called, so each caller gets its own
     * Flow object over the same channel.
     */
    override fun getPositionState() = client.eventChannel.asFlow()

    override fun refreshPrices() {
        client.refreshPrices()
    }

    override fun getQuote() = client.getQuote()

    override fun resetForm() {
        client.resetForm()
    }

    override fun hasStop() = client.hasStop()

    override fun submitOrder() {
        client.submitOrder()
    }

    override fun isValid() = client.isValid()

    override fun getSymbolName() = client.getSymbolName()

    override fun cancelOrder() {
        client.cancelOrder()
    }

    override fun getStopPrice() = client.getStopPrice()

    override fun getAccountId() = client.getAccountId()

    override fun clearStop() {
        client.clearStop()
    }

    override fun setStopEnabled(enabled: Boolean) {
        client.setStopEnabled(enabled)
    }

    /**
     * Returns a client property rather than calling a method.
     */
    override fun getOrderTypes() = client.orderTypes

    override fun getTitle() = client.getTitle()

    override fun getSelectedExpiry() = client.getSelectedExpiry()

    override fun isEnabled() = client.isEnabled()

    /**
     * Returns the client's lastOrderType property.
     */
    override fun getExpiryLabel() = client.lastOrderType

    override fun setQuantity(qty: Int) {
        client.setQuantity(qty)
    }

    override fun clearQuantity() {
        client.clearQuantity()
    }

    override fun setSelectedIndex(index: Int) {
        client.setSelectedIndex(index)
    }

    override fun getOrderLabel() = client.getOrderLabel()

    /**
     * Returns the client's orderForm property.
     */
    override fun getTradeStatus() = client.orderForm

    override fun getLastError() = client.getLastError()

    override fun refreshData() {
        client.refreshData()
    }

    override fun setDescription(value: String) {
        client.setDescription(value)
    }

    override fun loadData() {
        client.loadData()
    }

    override fun getDisplayText() = client.getDisplayText()

    override fun setVisible(visible: Boolean) {
        client.setVisible(visible)
    }

    override fun reset() {
        client.reset()
    }

    /**
     * Returns the client's expiryTypes property.
     */
    override fun getErrors() = client.expiryTypes

    override fun isConnected() = client.isConnected()
}
