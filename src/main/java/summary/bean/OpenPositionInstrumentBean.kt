/*
 * Holds the instrument details for one open position, deserialized with kotlinx.serialization from
 * a payload whose keys are PascalCase.
 */
package summary.bean

import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import java.math.BigDecimal

@Serializable
data class OpenPositionInstrumentBean(
    @SerialName("ContractSize") @Contextual val contractSize: BigDecimal,
    @SerialName("DecimalPoint") val decimalPoint: Int,
    @SerialName("Factor") @Contextual val factor: BigDecimal,
    @SerialName("InstrumentCode") val instrumentCode: String,
    @SerialName("MarkToMarket") val markToMarket: Int,
    @SerialName("PriceQuoteId") val priceQuoteId: String,
    @SerialName("SettleCurrencyCode") val settleCurrencyCode: String,
    @SerialName("TradingCurrencyCode") val tradingCurrencyCode: String,
    @SerialName("Omnibus") val omnibus: Boolean
)
