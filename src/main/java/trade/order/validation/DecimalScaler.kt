package trade.order.validation

import app.trade.bean.ContractSpecBean
import java.math.BigDecimal
import java.math.RoundingMode

/** Puts the ticket's inputs on the contract's steps: prices on its tick, quantities on its lot. */
object DecimalScaler {
    /** A market order: its amend checks the quantity only. */
    fun needsPrice(orderType: String): Boolean = orderType == "M"
    /** An OCO order type (OCO, OCOSL): the futures ticket and the amend summary check its prices against each other. */
    fun isOcoType(orderType: String): Boolean = util.isOcoType(orderType)
    fun isValidExpiry(orderType: String): Boolean = isOcoType(orderType)
    fun supportsDecimal(orderType: String): Boolean = isOcoType(orderType)

    /** A price on the nearest tick. */
    fun scale(price: BigDecimal, spec: ContractSpecBean): BigDecimal = toStep(price, spec.tickSize, RoundingMode.HALF_UP)

    /** A price on the tick at or above it. */
    fun scaleUp(price: BigDecimal, spec: ContractSpecBean): BigDecimal = toStep(price, spec.tickSize, RoundingMode.UP)

    /** A quantity on the lot at or below it. */
    fun round(quantity: BigDecimal, lot: BigDecimal): BigDecimal = toStep(quantity, lot, RoundingMode.DOWN)

    /** A quantity on the nearest lot, at least one lot. */
    fun roundTo(quantity: BigDecimal, lot: BigDecimal, exchangeCode: Char): BigDecimal = toStep(quantity, lot, RoundingMode.HALF_UP).max(lot)

    /** The next step above [value] (a value between steps goes up to the step above it). */
    fun stepUp(value: BigDecimal, step: BigDecimal): BigDecimal =
        if (step.signum() <= 0) value else value.divide(step, 0, RoundingMode.FLOOR).add(BigDecimal.ONE).multiply(step)

    /** The next step below [value] (a value between steps goes down to the step below it). */
    fun stepDown(value: BigDecimal, step: BigDecimal): BigDecimal =
        if (step.signum() <= 0) value else value.divide(step, 0, RoundingMode.CEILING).subtract(BigDecimal.ONE).multiply(step)

    /** A contract date (first notice, last trading) as the ticket shows it: the day of the server's date-time; null without one. */
    fun format(date: String?): String? = date?.takeIf { it.isNotBlank() }?.substringBefore('T')

    private fun toStep(value: BigDecimal, step: BigDecimal, mode: RoundingMode): BigDecimal =
        if (step.signum() <= 0) value else value.divide(step, 0, mode).multiply(step)
}
