/*
 * Holds the minimum bid size and minimum price range from JSON; both BigDecimals need a contextual
 * serializer registered for decoding.
 */
package app.trade.bean

import java.math.BigDecimal
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class BidSizeBean(
    @SerialName("MinBidSize")
    val minBidSize: @Contextual BigDecimal,
    @SerialName("MinPriceRange")
    val minPriceRange: @Contextual BigDecimal
)
