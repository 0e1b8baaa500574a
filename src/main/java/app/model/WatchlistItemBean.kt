package app.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** One instrument of a watchlist, with the market-data topic its prices come under. */
@Serializable
data class WatchlistItemBean(
    @SerialName("SeriesCode") val seriesCode: String,
    @SerialName("InstrumentCode") val instrumentCode: String,
    @SerialName("DisplayName") val displayName: String,
    @SerialName("Topic") val topic: String,
    @SerialName("PriceQuoteId") val priceQuoteId: String = "",
    @SerialName("TradeCode") val tradeCode: String = "",
    @SerialName("Active") val active: Boolean = true,
    @SerialName("Delayed") val delayed: Boolean = false,
    @SerialName("Omnibus") val omnibus: Boolean = false,
)
