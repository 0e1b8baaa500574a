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

/** A filter option's label (its string resource). */
val app.order.bean.OrderFilterBean.name: Int get() = stringId

// ... and as the cancel confirmation (showOrderDialog) shows them.

val OrderWorkingBean.symbol: String get() = displayName
val OrderWorkingBean.orderTypeName: String get() = orderType
fun OrderWorkingBean.quantityText(): String = signedWorkingQty
val OrderWorkingBean.validity: String get() = expiryType
val OrderWorkingBean.childOrders: List<OrderWorkingBean>? get() = subOrders
fun OrderWorkingBean.limitPriceText(): String = limitPricePlain
fun OrderWorkingBean.stopPriceText(): String = stopPricePlain
fun OrderWorkingBean.stopLimitPriceText(): String = stopLimitPricePlain

/** A child order's line in the parent's confirmation: side, quantity @ price, type (as its row shows it). */
val OrderWorkingBean.summary: String get() = "${if (buySell == 1) "Buy" else "Sell"} ${orderQty.plain()} @ ${
    (limitPrice.takeIf { it.signum() != 0 } ?: stopPrice).plain()} · $orderType"
