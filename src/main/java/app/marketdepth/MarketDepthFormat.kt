package app.marketdepth

import pricing.InstrumentTicks
import app.trade.bean.ContractSpecBean
import app.ui.view.CharHelper
import app.util.NumberFormatUtils
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.NumberFormat

/** Fixed list of instrument symbols. */
val symbols = listOf(
    "X.OTC_X.XAGUSD", "X.OTC_X.XAUUSD", "X.OTC_X.SDI", "X.OTC_X.GDI"
)

/** 109700 -> "109.7K", 1000000 -> "1.0M"; null or negative -> "--". */
fun formatCompactVolume(volume: BigDecimal?): String = when {
    volume == null || NumberFormatUtils.signum(volume) < 0 -> "--"
    volume >= NumberFormatUtils.MILLION -> formatDecimal(volume.divide(NumberFormatUtils.MILLION), 3) + "M"
    volume >= NumberFormatUtils.THOUSAND -> formatDecimal(volume.divide(NumberFormatUtils.THOUSAND), 1) + "K"
    else -> NumberFormatUtils.formatTruncated(volume, grouping = false)
}

/** Formats with one to [maxFractionDigits] fraction digits, no grouping, rounding half up. */
fun formatDecimal(value: BigDecimal?, maxFractionDigits: Int): String {
    if (value == null) return "--"
    val format = NumberFormat.getNumberInstance().apply {
        minimumFractionDigits = 1
        maximumFractionDigits = maxFractionDigits
        isGroupingUsed = false
        roundingMode = RoundingMode.HALF_UP
    }
    return format.format(value)
}

/**
 * Adds the tick offset to the price; for contracts with a fractional factor, a fraction at or
 * above the factor rolls over to the next whole number.
 */
fun BigDecimal.roundToTick(spec: ContractSpecBean): BigDecimal {
    val priceWithOffset = this + InstrumentTicks.tickOffset(this, spec)
    return if (spec.hasFractionalFactor &&
        NumberFormatUtils.fractionPart(priceWithOffset) >= spec.factor!!) {
        BigDecimal.ONE + NumberFormatUtils.integerPart(priceWithOffset)
    } else {
        priceWithOffset
    }
}

/** Prices of the contract count in fractions (e.g. 32nds) up to its factor. */
val ContractSpecBean.hasFractionalFactor: Boolean
    get() = factor != null && factor.signum() > 0

/** The product code (its type letter) of a series, as the amend route takes it. */
fun CharHelper.mapSeriesCodeToProductCode(seriesCode: String): Char = tradingCode(seriesCode)
