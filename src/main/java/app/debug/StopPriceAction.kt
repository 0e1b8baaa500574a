/*
 * Builds a zero-argument callable reference whose behaviour depends on which constructor made it.
 * The six-argument constructor sets kind 0, and invoking it clears the logs of a
 * TestHomePmpViewModel receiver. The one-argument constructor binds actionStopPricePlus on
 * AmendOrderViewModel and sets kind 1, which raises the stop price by one price step.
 */
package app.debug

import app.amend.AmendOrderViewModel
import app.util.NumberFormatUtils
import app.compose.joins.FunctionRef as FunctionReferenceImpl
import trade.order.validation.DecimalScaler

class StopPriceAction : FunctionReferenceImpl, Function0<Unit> {
    val kind: Int

    constructor(
        arity: Int,
        boundReceiver: Any?,
        owner: Class<*>,
        name: String,
        signature: String,
        flags: Int
    ) : super(arity, boundReceiver, owner, name, signature, flags) {
        kind = 0
    }

    constructor(boundReceiver: Any?) : super(
        0,
        boundReceiver,
        AmendOrderViewModel::class.java,
        "actionStopPricePlus",
        "actionStopPricePlus()V",
        0
    ) {
        kind = 1
    }

    override fun invoke() {
        when (kind) {
            0 -> (receiver as TestHomePmpViewModel).logs.clear()
            else -> {
                val receiver = receiver as AmendOrderViewModel
                val decimal = NumberFormatUtils.parseDecimal(receiver.stopPriceInput())
                // If the stop price input does not parse, stopPrice keeps its current value.
                if (decimal != null) {
                    // The stepped value is written back as a string so the input field shows it.
                    val s = DecimalScaler.stepUp(decimal, receiver.priceStep()).toPlainString()
                    receiver.stopPrice.value = s
                }
            }
        }
    }
}
