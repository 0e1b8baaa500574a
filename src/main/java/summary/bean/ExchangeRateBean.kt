/*
 * Holds one conversion rate between a base currency code and a settle currency code, with
 * capitalised serialized names.
 */
package summary.bean

import java.math.BigDecimal
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ExchangeRateBean(
    @SerialName("BaseCurrencyCode")
    val baseCurrencyCode: String,
    @SerialName("ConversionRate")
    @Contextual
    val conversionRate: BigDecimal,
    @SerialName("SettleCurrencyCode")
    val settleCurrencyCode: String
)
