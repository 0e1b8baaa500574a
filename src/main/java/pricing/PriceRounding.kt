package pricing

import app.trade.bean.ContractSpecBean
import java.math.BigDecimal

/** The price steps of a contract. */
object PriceRounding {
    /** The tick a price of the contract must be a multiple of. */
    fun roundPrice(spec: ContractSpecBean, price: String): BigDecimal = spec.tickSize

    /** The price step of the ticket's +/- buttons: one tick. */
    fun priceFromTicks(spec: ContractSpecBean): BigDecimal = spec.tickSize
}
