/*
 * One record of average buy and sell amounts and closed quantity for an instrument series, read
 * from capitalized keys by kotlinx.serialization.
 */
package summary.bean

import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import java.math.BigDecimal

@Serializable
data class OPItem2(
    @SerialName("AverageBuy") @Contextual val averageBuy: BigDecimal,
    @SerialName("AverageSell") @Contextual val averageSell: BigDecimal,
    @SerialName("ClosedQuantity") @Contextual val closedQty: BigDecimal,
    @SerialName("InstrumentCode") val instrumentCode: String,
    @SerialName("SeriesCode") val seriesCode: String
)
