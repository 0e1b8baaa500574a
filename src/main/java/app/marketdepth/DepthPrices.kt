/*
 * Holds a bid and an ask price and size, all nullable and initially unset.
 */
package app.marketdepth

import java.math.BigDecimal

class DepthPrices {

    var bidPrice: BigDecimal? = null
    var askPrice: BigDecimal? = null

    var bidSize: BigDecimal? = null
    var askSize: BigDecimal? = null
}
