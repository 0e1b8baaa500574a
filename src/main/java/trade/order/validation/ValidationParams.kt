package trade.order.validation

import java.math.BigDecimal

/** An amended order's fields as the amend request sends them (`AmendOrderCoroutine`), with the OCO text and slippage it adds. */
class ValidationParams(
    val product: Char,
    val refOrderId: String,
    val parsedOrderType: String,
    val parsedBuySell: Int,
    val instrumentCode: String,
    val seriesCode: String,
    val orderQuantity: BigDecimal,
    val limitPrice: BigDecimal,
    val stopPrice: BigDecimal,
    val expiryType: String,
) {
    var freeText04: String = ""
    var maxSlippage: BigDecimal = BigDecimal.ZERO
}
