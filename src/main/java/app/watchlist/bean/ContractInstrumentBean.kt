/*
 * Serializable instrument record mapped from capitalized JSON keys; only the exchange code accepts
 * null, and no field has a default value.
 */
package app.watchlist.bean

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ContractInstrumentBean(
    @SerialName("InstrumentCode")
    val code: String,
    @SerialName("InstrumentName")
    val name: String,
    @SerialName("TradeCode")
    val tradeCode: String,
    @SerialName("ExchangeCode")
    val exchangeCode: String?
) {
    companion object {}
}
