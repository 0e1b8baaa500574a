package quote

import androidx.compose.runtime.IntState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import app.trade.bean.ContractSpecBean
import trade.order.validation.OrderForm

/**
 * A symbol's quote as the alert detail form shows it: the spec's codes and the feed's prices the alert form's [OrderForm]
 * takes (last, change and its sign). The session and volume figures are not in that feed's form: they show "--" until set.
 */
class StockQuoteState(private val form: OrderForm, private val spec: ContractSpecBean?) {
    val change: State<*> get() = form.resultText
    val trend: IntState get() = form.signState
    val sessionFigures = List(4) { mutableStateOf("--") }

    /** The last price, as the price stepper reads it. */
    val lastPrice: String get() = form.getLastPrice()

    fun symbol(): String = spec?.tradeCode?.ifEmpty { spec.seriesCode } ?: "--"
    fun displayName(): String = spec?.seriesCode ?: ""
    fun lastPrice(): String = lastPrice
    fun open(): String = sessionFigures[0].value
    fun high(): String = sessionFigures[1].value
    fun low(): String = sessionFigures[2].value
    fun volume(): String = sessionFigures[3].value
}

/** A symbol's quote as the trade delegate's interface names it (`TradeDelegate.quoteData`). */
typealias Quote = StockQuoteState
