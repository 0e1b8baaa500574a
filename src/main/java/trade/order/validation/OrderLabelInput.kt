package trade.order.validation

import java.math.BigDecimal

/** An order's prices and label as an amend sends them; an OCO/OCOSL order's label carries its stop prices. */
class OrderLabelInput(var orderNo: String = "", var orderType: String = "") {
    var limitPrice: BigDecimal = BigDecimal.ZERO
    var stopPrice: BigDecimal = BigDecimal.ZERO
    var label = ""
}
