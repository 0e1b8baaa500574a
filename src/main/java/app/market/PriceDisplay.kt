package app.market

// pending: marketdepth: import app.marketdepth.roundToTick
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

    // pending: marketdepth: fun withAdjustment(spec: ContractSpecBean, precision: Int): PriceDisplay {
        // pending: marketdepth: val roundedPrice = price.roundToTick(spec)
        // pending: marketdepth: var adjustedPrice = price.subtract(roundedPrice)
        // pending: marketdepth: if (spec.hasFractionalFactor()) {
            // pending: marketdepth: val integer = adjustedPrice.integerPart()
            // pending: marketdepth: val fraction = adjustedPrice.fractionPart()
            // pending: marketdepth: val factor = spec.factor
            // pending: marketdepth: if (fraction >= factor && factor >= roundedPrice) {
                // pending: marketdepth: adjustedPrice = integer + (factor - roundedPrice)
            // pending: marketdepth: }
        // pending: marketdepth: }
        // pending: marketdepth: return PriceDisplay(adjustedPrice, precision)
    // pending: marketdepth: }
}
