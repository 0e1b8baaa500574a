/*
 * Holds a product's order settings, but only code, fullDesc and limitPrice are kept from the
 * constructor. available starts at zero and maxAmount starts empty, and both are assigned later.
 */
package trade.order.validation

import java.math.BigDecimal

class OrderDetail(val code: Char, desc: String, val fullDesc: String, exchDecimal: Int, longSettlement: String, shortSettlement: String,
                  minQty: BigDecimal, maxQty: BigDecimal, val limitPrice: BigDecimal, remarks: String) {
    var available: BigDecimal = BigDecimal.ZERO
    var maxAmount: String = ""
}
