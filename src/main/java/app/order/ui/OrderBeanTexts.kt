package app.order.ui

import app.order.bean.OrderWorkingBean
import java.math.BigDecimal

// The orders' texts as their details (OrderDetails) show them.

private fun BigDecimal.plain() = if (signum() == 0) "0" else stripTrailingZeros().toPlainString()

/** The detail's title: the order's series. */
val OrderWorkingBean.displayName: String get() = seriesCode

/** The quantity, negative for a sell. */
val OrderWorkingBean.signedWorkingQty: String get() = (if (buySell == 1) orderQty else orderQty.negate()).plain()

val OrderWorkingBean.limitPricePlain: String get() = limitPrice.plain()
val OrderWorkingBean.stopPricePlain: String get() = stopPrice.plain()

/** A stop-limit order's limit, once its stop has triggered. */
val OrderWorkingBean.stopLimitPricePlain: String get() = limitPrice.plain()

/** A completed order's detail title: its product. */
val app.order.bean.OrderHistoryBean.productName: String get() = productDesc
