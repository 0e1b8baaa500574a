package app.market

import java.math.BigDecimal

/**
 * 深度报单价格信息
 */
data class DepthTicketBean(
    val price: String,
    val priceDecimal: BigDecimal,
    val isStopOrder: Boolean
)
