package app.marketdepth

import androidx.lifecycle.LiveData
import app.countryinfo.AppDataStore
import app.model2.Result
import app.order.bean.OrderWorkingBean
import app.trade.bean.ContractSpecBean
import app.trade.bean.OrderTypeBean
import app.trade.bean.TradeEvent
import java.math.BigDecimal
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import trade.order.validation.ValidationResult
import api.TradeRepository as PriceAlertRepository

/**
 * The ticket as `MarketDepthViewModel` overrides it (its supertype, named `TradeDelegate` there): the public members of
 * [trade.delegate.TradeDelegateBase], which the model forwards to its [MarketDepthTradeDelegate]. The first commit's
 * `trade.delegate.TradeDelegate` is this interface under other decompiled member names, so the model's import points here.
 */
interface DepthTradeDelegate {
    fun setFlag(seriesCode: String, flag: Boolean)
    fun setMessage(value: String)
    fun setListener(listener: app.trade.TradeEntry)
    fun setSymbol(value: String)
    fun getContractSpec(): PriceAlertRepository
    fun getLimitPrice(): BigDecimal
    fun isBuy(): Boolean
    fun isSell(): Boolean
    fun setAccount(value: String)
    fun clearOrder()
    fun getSide(): Char
    fun setEnabled(enabled: Boolean)
    fun getOrderType(): ValidationResult
    fun getExpiryTypes(): LiveData<Result>
    fun isExpiryRequired(): Boolean
    fun setContract(event: TradeEvent)
    fun getPositionState(): Flow<TradeEvent>
    fun refreshPrices()
    fun getQuote(): ContractSpecBean
    fun resetForm()
    fun hasStop(): Boolean
    fun submitOrder()
    fun isValid(): Boolean
    fun getSymbolName(): String
    fun cancelOrder()
    fun getStopPrice(): BigDecimal
    fun getAccountId(): String
    fun clearStop()
    fun setStopEnabled(enabled: Boolean)
    fun getOrderTypes(): List<OrderTypeBean>
    fun getTitle(): String?
    fun getSelectedExpiry(): OrderTypeBean
    fun isEnabled(): Boolean
    fun getExpiryLabel(): String
    fun setQuantity(qty: Int)
    fun clearQuantity()
    fun setSelectedIndex(index: Int)
    fun getOrderLabel(): String
    fun getTradeStatus(): trade.order.validation.OrderForm
    fun getLastError(): String
    fun refreshData()
    fun setDescription(value: String)
    fun loadData()
    fun getDisplayText(): String
    fun setVisible(visible: Boolean)
    fun reset()
    fun getErrors(): List<String>
    fun isConnected(): Boolean
}

/** The depth model's names for the order beans it lists: both are the orders' [OrderWorkingBean]. */
typealias PendingOrderBean = OrderWorkingBean
typealias WorkingOrderBean = OrderWorkingBean

/** The depth model's factory takes the ticket under this name. */
typealias MarketDepthRepository = MarketDepthTradeDelegate

/** The settings store (`AppDataStore.dataStore()`, the depth model's call). */
fun AppDataStore.Companion.dataStore(): AppDataStore = getInstance()

/** A channel's elements as a flow (the depth model's `eventChannel.asFlow()`). */
fun <T> ReceiveChannel<T>.asFlow(): Flow<T> = receiveAsFlow()
