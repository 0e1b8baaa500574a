/*
 * Holds one currency record, mapped by kotlinx.serialization from capitalized keys.
 */
package summary.bean

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No field has a default, so input lacking any of the three keys fails to decode.
 */
@Serializable
data class CurrencyBean(
    @SerialName("CurrencyCode")
    val currencyCode: String,
    @SerialName("CurrencyName")
    val currencyName: String,
    @SerialName("Decimal")
    val decimal: Int
)
