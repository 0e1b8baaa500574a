/*
 * Wraps one of three decrement actions as a zero-argument function bound to a receiver. The
 * constructor chooses the owner class, name and signature for the function-reference base from the
 * same kind that invoke later switches on, so the two switches must stay in step when a kind is
 * added.
 */
package app.alert.content

import app.alert.ui.PriceAlertViewModel
import app.amend.AmendOrderViewModel
import app.order.Event
import app.order.decreaseOrderQty
import app.util.NumberFormatUtils
import app.compose.joins.FunctionRef as FunctionReferenceImpl
import trade.order.validation.DecimalScaler

/**
 * Zero-argument bound function references:
 *
 * - kind 0: `PriceAlertViewModel.decrementFrequency`;
 * - kind 1: `AmendOrderViewModel.actionStopLimitPriceMinus`;
 * - kind 2: [Event.decreaseOrderQty].
 */
class DecrementFunction : FunctionReferenceImpl, Function0<kotlin.Unit> {
    /**
     * Selects both the metadata given to the base constructor and the branch run by invoke.
     */
    val kind: Int

    constructor(receiver: Any?, kind: Int) : super(
        0,
        receiver,
        when (kind) {
            1 -> AmendOrderViewModel::class.java
            2 -> Event::class.java
            else -> PriceAlertViewModel::class.java
        },
        when (kind) {
            1 -> "actionStopLimitPriceMinus"
            2 -> "decreaseOrderQty"
            else -> "decrementFrequency"
        },
        when (kind) {
            1 -> "actionStopLimitPriceMinus()V"
            2 -> "decreaseOrderQty()V"
            else -> "decrementFrequency()V"
        },
        0,
    ) {
        this.kind = kind
    }

    override fun invoke() {
        when (kind) {
            0 -> (receiver as PriceAlertViewModel).let {
                // Reads the picker's current count, for example 5.
                val id = it.durationPicker
                // Passes the count minus one, so 5 becomes 4; nothing here keeps the result from
                // going below zero.
                it.setDurationCount(id.intValue - 1)
                // The picker is read again after setDurationCount, so the frequency text takes the
                // value the picker holds after that call.
                it.setFrequency(id.intValue.toString())
            }
            1 -> {
                // Decrements the stop-limit price; text that is not a number is left as is.
                val vm = receiver as AmendOrderViewModel
                NumberFormatUtils.parseDecimal(vm.midPrice)?.let { raw ->
                    vm.midPriceState.value = DecimalScaler.stepDown(raw, vm.specBean.tickSize).toPlainString()
                }
            }
            else -> {
                (receiver as Event).decreaseOrderQty()
            }
        }
    }
}
