package trade.order.validation

import Oooo.OooOOOO_2
import Oooo.OooOo0O_2
import Oooo0oO.o0OoOo0_2
import app.topic.TopicFields
import app.ui.view.CharHelper
import app.util.NumberFormatUtils.PERCENT_SCALE
import app.util.NumberFormatUtils.formatCompact
import app.util.NumberFormatUtils.parseDecimal
import app.util.NumberFormatUtils.signumOf
import o000oOoO.o0000o_2
import java.math.BigDecimal
import java.math.BigInteger

/**
 * Holds the state of an order entry form and derives the result text
 * from incoming topic fields.
 */
class OrderForm constructor(listener: OrderUpdateListener?) {

    // Notified after topic fields have been applied.
    @JvmField
    val listener: OrderUpdateListener?

    // Displayed values, made public with @JvmField for simple access.
    @JvmField
    val profitPrice = OooOOOO_2.OooOOOO("--", o0000o_2.OooO00o)

    @JvmField
    val stopPrice = OooOOOO_2.OooOOOO("--", o0000o_2.OooO00o)

    @JvmField
    val stopLimitPrice = OooOOOO_2.OooOOOO("--", o0000o_2.OooO00o)

    @JvmField
    val entryPrice = OooOOOO_2.OooOOOO("--", o0000o_2.OooO00o)

    @JvmField
    val limitPercent = OooOOOO_2.OooOOOO("--", o0000o_2.OooO00o)

    @JvmField
    val trailingPercent = OooOOOO_2.OooOOOO("--", o0000o_2.OooO00o)

    @JvmField
    val limitPrice = OooOOOO_2.OooOOOO("--", o0000o_2.OooO00o)

    @JvmField
    val stopPercent = OooOOOO_2.OooOOOO("--", o0000o_2.OooO00o)

    @JvmField
    val trailingPrice = OooOOOO_2.OooOOOO("--", o0000o_2.OooO00o)

    @JvmField
    val quantity = OooOOOO_2.OooOOOO("--", o0000o_2.OooO00o)

    @JvmField
    val resultText = OooOOOO_2.OooOOOO("--", o0000o_2.OooO00o)

    @JvmField
    val signState = o0OoOo0_2.OooO0oo(0)

    // Sign character; defaults to '-'.
    @JvmField
    var sign: Char = '-'

    // Topic fields are ignored while this is empty.
    @JvmField
    var value: String = ""

    init {
        this.listener = listener
    }

    // The trade ticket's quote panel reads the feed's fields under their quote names:
    // 5 bid, 6 ask, 9 last, 10 previous close, 11/12 bid/ask size, 16 settlement price.
    /** The product type (exchange code) the quote belongs to: [sign]. */
    var productType: Char
        get() = sign
        set(value) { sign = value }

    /** The feed topic the form takes fields for: [value]. */
    var priceTopic: String
        get() = value
        set(value) { this.value = value }

    val bid get() = entryPrice
    val ask get() = limitPrice
    @Suppress("UNCHECKED_CAST")
    val settlePrice get() = quantity as androidx.compose.runtime.State<String>
    @Suppress("UNCHECKED_CAST")
    val prevClosePrice get() = trailingPrice as androidx.compose.runtime.State<String>

    fun bidPrice(): String = entryPriceValue()
    fun askPrice(): String = limitPriceValue()
    fun bidSize(): String = limitPercentValue()
    fun askSize(): String = stopPercentValue()

    /** The price a buy takes (the ask). */
    fun getMaxPrice(): String = askPrice()
    /** The price a sell takes (the bid). */
    fun getMinPrice(): String = bidPrice()
    fun getLastPrice(): String = profitPriceValue()

    /**
     * Recalculates the result text as the difference between the profit price
     * and either the trailing price or the quantity, depending on the sign.
     */
    fun recalculate() {
        val profitPriceDb = parseDecimal(profitPriceValue())
        if (profitPriceDb == null) {
            return
        }

        val result: BigDecimal
        if (CharHelper.isPlusSign(sign)) {
            val trailingPriceDb = parseDecimal(trailingPrice.value as String) ?: return
            result = profitPriceDb.subtract(trailingPriceDb)
        } else {
            val quantityDb = parseDecimal(quantity.value as String) ?: return
            result = profitPriceDb.subtract(quantityDb)
        }
        // Determine the final display value for the result text.
        var displayValue = if (result.signum() == 0) {
            BigDecimal(BigInteger.ZERO, 0) // Ensure a clean "0" is shown.
        } else {
            result.stripTrailingZeros()
        }
        var finalText = displayValue.toPlainString()
        // Update signState.
        val signum = signumOf(result)
        signState.OooO0oO(signum)
        // Add a "+" sign for any positive result.
        if (signState.OooO() > 0) {
            finalText = OooOo0O_2.OooO0OO("+", finalText)
        }

        resultText.value = finalText
    }

    fun limitPriceValue(): String {
        return limitPrice.value as String
    }

    fun stopPercentValue(): String {
        return stopPercent.value as String
    }

    fun entryPriceValue(): String {
        return entryPrice.value as String
    }

    fun stopPriceValue(): String {
        return stopPrice.value as String
    }

    fun limitPercentValue(): String {
        return limitPercent.value as String
    }

    fun profitPriceValue(): String {
        return profitPrice.value as String
    }

    fun stopLimitPriceValue(): String {
        return stopLimitPrice.value as String
    }

    /**
     * Applies new data from topic fields to the form's state using a switch dispatcher.
     * @param tpVal The topic fields containing the new values.
     * @return True if the profit price, trailing price or quantity was updated.
     */
    fun applyValues(tpVal: TopicFields): Boolean {
        if (value.length == 0) {
            return false
        }
        var recalculateNeeded = false
        // Whether percent fields get scaled.
        val isPlusSign = CharHelper.isPlusSign(sign)
        // Iterate through all fields and use a switch to dispatch updates.
        for (entry in tpVal.fdMap.entries) {
            val field = entry.value!!
            val key = entry.key
            if (field.isEmpty() || key == null) {
                continue
            }

            when (key) {
                "9" -> {
                    recalculateNeeded = true
                    profitPrice.value = field
                }
                "16" -> {
                    recalculateNeeded = true
                    quantity.value = field
                }
                "7" -> {
                    stopPrice.value = field
                }
                "6" -> {
                    limitPrice.value = field
                }
                "11" -> {
                    val p = scalePercent(field, isPlusSign)
                    if (p != null) {
                        limitPercent.value = p
                    }
                }
                "5" -> {
                    entryPrice.value = field
                }
                "10" -> {
                    recalculateNeeded = true
                    trailingPrice.value = field
                }
                "8" -> {
                    stopLimitPrice.value = field
                }
                "12" -> {
                    val p = scalePercent(field, isPlusSign)
                    if (p != null) {
                        stopPercent.value = p
                    }
                }
                "13" -> {
                    val p = scalePercent(field, isPlusSign)
                    if (p != null) {
                        trailingPercent.value = p
                    }
                }
            }
        }

        // notify update.
        val listener = listener
        listener?.onUpdate(tpVal)
        return recalculateNeeded
    }

    companion object {
        /**
         * Parses a percentage string and optionally scales it.
         * @param value The string value to be converted.
         * @param scaled Whether the value is multiplied by [PERCENT_SCALE].
         * @return The formatted value, or null if the value can't be parsed.
         */
        @JvmStatic
        fun scalePercent(value: String, scaled: Boolean): String? {
            val bd = parseDecimal(value) ?: return null
            val scaledBd = if (scaled) bd.multiply(PERCENT_SCALE) else bd
            return formatCompact(scaledBd)
        }
    }
}
