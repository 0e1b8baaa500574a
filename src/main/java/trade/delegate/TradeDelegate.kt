/*
 * Defines what a trading panel needs from its delegate: price, quantity, order type and expiry
 * inputs, validation and submission, visibility, enabled and loading flags, quote data and
 * TradeEvent traffic. Price and quantity are exposed both as editable text and as BigDecimal
 * values, with step methods to raise or lower each.
 */
package trade.delegate

import androidx.lifecycle.OooOooo_2
import app.trade.bean.ContractSpecBean
import app.trade.bean.OrderTypeBean
import app.trade.bean.TradeEvent
import java.math.BigDecimal
import kotlinx.coroutines.flow.Flow
import o0O0oooO.OooO0o_2
import quote.Quote
import trade.config.TradeConfig
import app.trade.TradeEntry
import trade.order.validation.OrderForm
import trade.order.validation.ValidationResult

interface TradeDelegate {

    val title: String
    fun setOption(name: String, checked: Boolean)
    fun setSymbol(symbol: String)
    fun setEntry(entry: TradeEntry)
    fun setPriceText(text: String)
    fun config(): TradeConfig
    fun price(): BigDecimal
    fun isPriceValid(): Boolean
    fun isQuantityValid(): Boolean
    fun setQuantityText(text: String)
    fun loadData()
    /**
     * Declared alongside the side property further down, both typed Char.
     */
    fun side(): Char
    fun setVisible(visible: Boolean)
    fun orderForm(): OrderForm
    fun quoteData(): OooOooo_2<Quote>
    fun isLoading(): Boolean
    /**
     * Events go in here as TradeEvent, the same type that events() and positionState() hand back.
     */
    fun sendEvent(event: TradeEvent)
    fun events(): OooO0o_2<TradeEvent>

    fun refreshData()
    fun contractSpec(): ContractSpecBean
    fun increasePrice()
    fun isSubmittable(): Boolean
    fun decreasePrice()
    fun isEditable(): Boolean
    fun clearInput()
    fun quantity(): BigDecimal
    fun priceText(): String
    fun increaseQuantity()
    fun setEnabled(enabled: Boolean)
    fun orderTypes(): List<OrderTypeBean>
    fun quantityText(): String
    fun selectedOrderType(): OrderTypeBean
    fun isVisible(): Boolean
    fun symbol(): String
    fun setOrderType(index: Int)
    fun decreaseQuantity()

    /**
     * Takes an Int, whereas quantity() reports a BigDecimal.
     */
    fun setQuantity(qty: Int)
    fun orderTypeText(): String
    fun validate(): ValidationResult
    fun expiryText(): String
    fun submit()
    fun setExpiry(expiry: String)
    fun cancel()
    fun sideText(): String
    fun setLoading(loading: Boolean)
    fun resetData()
    fun expiryTypes(): List<String>
    fun isReady(): Boolean

    // What the chart's trading panel (app/soltazo) reads; TradeDelegateBase has them.
    val side: Char
    val isLocked: Boolean
    val expiryLabel: String
    fun positionState(): Flow<TradeEvent>
    fun isEnabled(): Boolean
    /**
     * May return null, so readers must handle a missing topic.
     */
    fun currentTopic(): String?
}
