/*
 * Mutable holder for one depth level's bid and ask prices and volumes.
 */
package app.market

import java.math.BigDecimal

data class MarketDepthBean(
    var bidPrice: BigDecimal?,
    var askPrice: BigDecimal?,
    var askVolume: String,
    var bidVolume: String,
)
