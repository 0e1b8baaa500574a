/*
 * Computes a position's profit in its settle currency from two prices, a multiplier and the
 * instrument's contract terms. When the trading and settle currencies differ, the result is
 * converted with a rate found in the server's exchange-rate list. calculateSettlement picks its
 * formula by action and priceQuoteId, and every branch scales by convertRate's result in that
 * case. convertRate looks the currency pair up with findRate, first directly and then inverted.
 */
package app.calc

// The summary screens' money rules as app/calc/AppHelpers.kt has them (that file stays out: it
// also holds copies of library internals).

import java.math.BigDecimal
import java.math.MathContext
import java.math.RoundingMode
import summary.bean.ExchangeRateBean
import summary.bean.OpenPositionInstrumentBean

/** Profit of [rate] (a quantity) opened at [price] and valued at [quantity] (a price), in the settle currency. */
fun calculateSettlement(
    quantity: BigDecimal,
    price: BigDecimal,
    rate: BigDecimal,
    action: Char,
    instrument: OpenPositionInstrumentBean,
    exchangeRates: List<ExchangeRateBean>
): BigDecimal {
    // This is worked out up front even for same-currency instruments, where it is 1 and goes
    // unused.
    val currencyRate = convertRate(instrument, exchangeRates)
    var profit = BigDecimal.ZERO

    // Action 'O' on an instrument that is not marked to market skips the price difference, and
    // only a negative rate can then give a non-zero result. Any priceQuoteId other than PV or PF
    // leaves the profit at zero.
    if (action != 'O' || instrument.markToMarket != 0) {
        when (instrument.priceQuoteId) {
            "PV" -> {
                if (instrument.tradingCurrencyCode == instrument.settleCurrencyCode) {
                    // PV profit is (quantity − price) × contractSize × rate. For example, quantity
                    // 1.1050, price 1.1000, contractSize 100000 and rate 2 give 0.0050 × 100000 ×
                    // 2 = 1000.
                    profit =
                        quantity.subtract(price).multiply(instrument.contractSize).multiply(rate)
                } else {
                    profit = quantity.subtract(price).multiply(instrument.contractSize)
                        .multiply(currencyRate).multiply(rate)
                }
            }
            "PF" -> {
                // PF prices carry a fractional part counted in units of factor. For example, price
                // 101.16 with factor 32 splits into 101 and 0.16, which is worth 101 + 0.16/32 =
                // 101.005 per contract unit.
                val thisPrice = price.remainder(BigDecimal.ONE)
                val mainPriceValue = price.subtract(thisPrice).multiply(instrument.contractSize)
                val fractionPriceValue =
                    thisPrice.divide(instrument.factor, MathContext.DECIMAL128)
                        .multiply(instrument.contractSize)
                val totalPrice = mainPriceValue.add(fractionPriceValue)

                val thisQuantity = quantity.remainder(BigDecimal.ONE)
                val mainQuantityValue = quantity.subtract(thisQuantity).multiply(instrument.contractSize)
                val fractionQuantityValue =
                    thisQuantity.divide(instrument.factor, MathContext.DECIMAL128)
                        .multiply(instrument.contractSize)
                val totalQuantity = mainQuantityValue.add(fractionQuantityValue)

                if (instrument.tradingCurrencyCode == instrument.settleCurrencyCode) {
                    profit = totalQuantity.subtract(totalPrice).multiply(rate)
                } else {
                    profit =
                        totalQuantity.subtract(totalPrice).multiply(currencyRate).multiply(rate)
                }
            }
        }
    } else if (rate < BigDecimal.ZERO) {
        if (instrument.tradingCurrencyCode == instrument.settleCurrencyCode) {
            profit = quantity.multiply(instrument.contractSize).multiply(rate)
        } else {
            profit = quantity.multiply(instrument.contractSize).times(currencyRate).multiply(rate)
        }
    }

    return profit
}

internal fun Iterable<ExchangeRateBean>.findRate(
    baseCurrencyCode: String,
    settleCurrencyCode: String
): BigDecimal? {
    // A linear scan in which the first entry matching both codes wins; null means there is no
    // entry in that direction.
    for (rate in this) {
        if (rate.baseCurrencyCode == baseCurrencyCode && rate.settleCurrencyCode == settleCurrencyCode) {
            return rate.conversionRate
        }
    }
    return null
}

/** The rate from [baseCurrencyCode] to [settleCurrencyCode] in [rates], if the server gave one. */
@JvmName("findRateIn")
fun findRate(rates: Iterable<ExchangeRateBean>, baseCurrencyCode: String, settleCurrencyCode: String): BigDecimal? =
    rates.findRate(baseCurrencyCode, settleCurrencyCode)

internal fun convertRate(
    instrument: OpenPositionInstrumentBean,
    exchangeRates: List<ExchangeRateBean>
): BigDecimal {
    val usedCcy = instrument.tradingCurrencyCode
    val settleCcy = instrument.settleCurrencyCode

    if (usedCcy != settleCcy) {
        val rate = exchangeRates.findRate(usedCcy, settleCcy)
        rate?.let {
            return it
        }

        // When only the reverse pair is listed, its reciprocal is used at 34 significant digits;
        // for example, USD→EUR at 0.8 gives 1.25 for EUR→USD.
        val inverseRate = exchangeRates.findRate(settleCcy, usedCcy)
        inverseRate?.let {
            return BigDecimal.ONE.divide(it, MathContext.DECIMAL128)
        }
    }

    // Same currencies, or no rate in either direction, give 1, so the profit is left unconverted.
    return BigDecimal.ONE
}
