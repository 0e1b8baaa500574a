/*
 * Formats a price once at construction to the given precision and carries mutable order details
 * alongside it. withAdjustment builds a new instance from a price shifted by the instrument's tick
 * offset, with an extra correction when the contract has a fractional factor.
 */
package app.market

import app.marketdepth.hasFractionalFactor
import pricing.InstrumentTicks
import app.trade.bean.ContractSpecBean
import app.util.formatFixed
import app.util.fractionPart
import app.util.integerPart
import java.math.BigDecimal

class PriceDisplay(
    val price: BigDecimal,
    precision: Int,
) {
    val priceText: String = price.formatFixed(precision, false, 12)
    var limitPrice: BigDecimal? = null
    var stopPrice: BigDecimal? = null
    var stopOrder: Boolean = false
    var orderType: String? = null
    var fallbackText: String = "--"

    /**
     * Example: price 10.40 and offset 0.05 give 10.35; with factor 0.32 the fraction 0.35 passes
     * both checks, so the result is 10 + 0.27 = 10.27.
     */
    fun withAdjustment(spec: ContractSpecBean, precision: Int): PriceDisplay {
        val roundedPrice = InstrumentTicks.tickOffset(price, spec) // one tick down
        var adjustedPrice = price.subtract(roundedPrice)
        if (spec.hasFractionalFactor) {
            val integer = adjustedPrice.integerPart()
            val fraction = adjustedPrice.fractionPart()
            // A missing factor counts as zero, so the check below passes only when the offset is
            // zero or less.
            val factor = spec.factor ?: BigDecimal.ZERO
            if (fraction >= factor && factor >= roundedPrice) {
                adjustedPrice = integer + (factor - roundedPrice)
            }
        }
        return PriceDisplay(adjustedPrice, precision)
    }
}
