/*
 * Immutable pairing of a price with its volume kept as text.
 */
package app.market

import java.math.BigDecimal

class PriceVolume(
    val volume: String,
    val price: BigDecimal
)
