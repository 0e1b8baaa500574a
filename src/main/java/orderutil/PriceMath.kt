package orderutil

import app.trade.bean.ContractSpecBean
import java.math.BigDecimal
import trade.order.validation.DecimalScaler

/** The ticket's plus and minus buttons: a price one tick up, a quantity one lot up (not past the limit) or down. */
object PriceMath {
    fun stepUpPrice(price: BigDecimal, spec: ContractSpecBean): BigDecimal = DecimalScaler.stepUp(price, spec.tickSize)

    fun increaseQuantity(quantity: BigDecimal, step: BigDecimal, limit: BigDecimal?): BigDecimal {
        val next = DecimalScaler.stepUp(quantity, step)
        return if (limit != null && limit.signum() > 0 && next > limit) limit else next
    }

    fun decreaseQuantity(quantity: BigDecimal, step: BigDecimal): BigDecimal = DecimalScaler.stepDown(quantity, step)
}
