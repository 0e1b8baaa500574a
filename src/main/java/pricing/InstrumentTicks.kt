package pricing

import app.trade.bean.ContractSpecBean
import java.math.BigDecimal

/** The price steps of a market depth ladder: one tick of the contract at each price. */
object InstrumentTicks {
    /** The tick at [price]: the distance between two levels of the ladder. */
    fun tickSize(price: BigDecimal, spec: ContractSpecBean): BigDecimal = PriceRounding.priceFromTicks(spec)

    /** What one step from [price] to the next level adds. */
    fun tickOffset(price: BigDecimal, spec: ContractSpecBean): BigDecimal = tickSize(price, spec)
}
