package trade.order.validation

import android.content.Context
import com.jaltaren.trading.R
import app.global.ActivityTracker
import app.trade.bean.ContractSpecBean
import app.trade.bean.OrderPriceType
import app.util.NumberFormatUtils.fractionPart
import app.util.NumberFormatUtils.parseDecimal
import app.global.AppContext as AppContextHolder
import pricing.PriceRounding
import java.math.BigDecimal

fun getContext(): Context {
    // Try to get a current Activity first.
    val activity = ActivityTracker.getInstance().activities.lastOrNull()
    if (activity != null) {
        return activity
    }
    // Fallback to the application context if no activity is available.
    return AppContextHolder.getAppContext()
}

/**
 * Checks the limit and stop prices of an OCO order against each other and,
 * when given, against the ask or bid price for the order side.
 * Unparseable limit or stop prices are not reported here.
 */
fun validateOcoPrices(
    limitPrice: String,
    stopPrice: String,
    askPrice: String?,
    bidPrice: String?,
    isBuy: Boolean
): ValidationResult {
    val limit = parseDecimal(limitPrice) ?: return ValidationResult()
    val stop = parseDecimal(stopPrice) ?: return ValidationResult()
    if (isBuy) {
        if (stop <= limit) {
            return ValidationResult(getContext().getString(R.string.td_oco_s_must_higher_l), false)
        }
        val ask = parseDecimal(askPrice)
        if (ask != null && limit > ask) {
            return ValidationResult(getContext().getString(R.string.td_oco_l_higher_a), false)
        }
    } else {
        if (stop >= limit) {
            return ValidationResult(getContext().getString(R.string.td_oco_l_must_higher_s), false)
        }
        val bid = parseDecimal(bidPrice)
        if (bid != null && limit < bid) {
            return ValidationResult(getContext().getString(R.string.td_oco_b_higher_l), false)
        }
    }
    return ValidationResult()
}

fun validateOrder(
    contractSpec: ContractSpecBean,
    orderType: String,
    quantity: String,
    limitPrice: String,
    stopPrice: String,
    stopLimitPrice: String
): ValidationResult {
    val errorMsg = StringBuilder()
    val factor = contractSpec.contractSizeOrOne
    var valid = isLotValid(quantity, factor)
    if (!valid) {
        errorMsg.append(buildQuantityError(factor))
    }
    // check price
    val ds = when (orderType) {
        "L", "K" -> {
            sequenceOf(OrderLeg(limitPrice, contractSpec, OrderPriceType.Limit))
        }
        "S", "S!" -> {
            sequenceOf(OrderLeg(stopPrice, contractSpec, OrderPriceType.Stop))
        }
        "SL", "SL!", "OCO" -> {
            sequenceOf(OrderLeg(limitPrice, contractSpec, OrderPriceType.Limit), OrderLeg(stopPrice, contractSpec, OrderPriceType.Stop))
        }
        "OCOSL" -> {
            sequenceOf(OrderLeg(limitPrice, contractSpec, OrderPriceType.Limit), OrderLeg(stopPrice, contractSpec, OrderPriceType.Stop), OrderLeg(stopLimitPrice, contractSpec, OrderPriceType.StopLimit))
        }
        else -> {
            sequenceOf<OrderLeg>()
        }
    }
    val mapped = ds.map { leg: OrderLeg ->
        val spec = leg.spec
        val price = leg.price
        val idealPrice = PriceRounding.roundPrice(spec, price)
        val result = checkTickSize(price, idealPrice, spec.factor)
        if (result == 0) {
            return@map ValidationResult()
        } else {
            val message = buildPriceError(result, leg.type, idealPrice, spec.factor)
            return@map ValidationResult(message, false)
        }
    }
    for (vr in mapped) {
        if (!vr.valid) {
            if (!valid) {
                errorMsg.append("\n\n")
            }
            errorMsg.append(vr.message)
        }

        valid = valid && vr.valid
    }

    return ValidationResult(errorMsg.toString(), valid)
}

/**
 * Validates a single price field for order entry.
 *
 * This function checks if a given price string is valid according to the contract's
 * tick size and factor.
 *
 * @param price The price value to validate, as a string.
 * @param contractSpec The specification of the contract.
 * @param priceType The type of price being validated (e.g., LIMIT, STOP), used for error messages.
 * @return A [ValidationResult] object. `valid` is true if the price is valid.
 *         Otherwise, `valid` is false and `message` contains the error description.
 */
fun validatePrice(
    price: String,
    contractSpec: ContractSpecBean,
    priceType: OrderPriceType?
): ValidationResult {
    // Tick size that applies to the given price.
    val idealPrice = PriceRounding.roundPrice(contractSpec, price)
    val code = checkTickSize(price, idealPrice, contractSpec.factor)
    if (code == 0) {
        // The price is already correctly aligned.
        return ValidationResult()
    }
    // not valid
    val errorMsg = buildPriceError(code, priceType, idealPrice, contractSpec.factor)
    return ValidationResult(errorMsg, false)
}


fun buildQuantityError(contractSize: BigDecimal): String {
    val context = getContext()
    val c = contractSize.toPlainString()
    return context.getString(R.string.td_invalid_quantity_unit, c)
}

fun buildPriceError(code: Int, priceType: OrderPriceType?, idealPrice: BigDecimal?, factor: BigDecimal?): String {
    val context = getContext()
    val label: String = when (priceType) {
        OrderPriceType.Limit -> context.getString(R.string.td_limit_price)
        OrderPriceType.Stop -> context.getString(R.string.td_stop_price)
        OrderPriceType.StopLimit -> context.getString(R.string.td_stop_limit_price)
        else -> context.getString(R.string.td_price)
    }
    return when (code) {
        1 -> {
            getContext().getString(R.string.td_invalid_price_unit, label, idealPrice!!.toPlainString())
        }
        2 -> {
            val s2 = factor?.toPlainString() ?: ""
            getContext().getString(R.string.td_invalid_price_factor, label, s2)
        }
        else -> {
            getContext().getString(R.string.td_invalid_price, label)
        }
    }
}

fun checkTickSize(price: String, tickSize: BigDecimal, factor: BigDecimal?): Int {
    val parsed = parseDecimal(price) ?: return 3
    val absPrice = parsed.abs()
    val remainder = absPrice.remainder(tickSize)
    if (remainder.compareTo(BigDecimal.ZERO) != 0) {
        return 1
    }
    if (factor != null && factor > BigDecimal.ZERO && factor < BigDecimal.ONE) {
        val fraction = fractionPart(absPrice)
        if (fraction.compareTo(factor) >= 0) {
            return 2
        }
    }
    return 0
}

/**
 * Checks if a quantity is a valid lot size for the contract.
 * @param qty The quantity to check.
 * @param lotSize The contract's lot size.
 * @return True if the quantity is valid, false otherwise.
 */
fun isLotValid(qty: String, lotSize: BigDecimal): Boolean {
    // If lot size is less than 1, any quantity is accepted.
    if (lotSize < BigDecimal.ONE) {
        return true
    }
    val qtyDecimal = parseDecimal(qty) ?: return false
    if (qtyDecimal < lotSize) {
        return false
    }
    // Check if the quantity is a whole multiple of the lot size.
    val remainder = qtyDecimal.remainder(lotSize)
    return remainder.compareTo(BigDecimal.ZERO) == 0
}
