package app.alert.content

import app.alert.ui.PriceAlertViewModel
import app.amend.AmendOrderViewModel
import app.debug.PmpViewModel
import app.util.NumberFormatUtils
import trade.order.validation.DecimalScaler
import java.math.BigDecimal
import app.compose.joins.FunctionRef as FunctionReferenceImpl

/**
 * Zero-argument bound function references:
 *
 * - kind 0: `PriceAlertViewModel.decrementAlertPrice`;
 * - kind 1: clears [PmpViewModel.logs];
 * - kind 2: `AmendOrderViewModel.actionStopPriceMinus`.
 */
class PriceUpdateFunction : FunctionReferenceImpl, Function0<kotlin.Unit> {
    val kind: Int

    constructor(
        arity: Int,
        receiver: Any?,
        owner: Class<*>,
        name: String,
        signature: String,
        flags: Int,
    ) : super(arity, receiver, owner, name, signature, flags) {
        kind = 1
    }

    constructor(receiver: Any?, kind: Int) : super(
        0,
        receiver,
        if (kind == 2) AmendOrderViewModel::class.java else PriceAlertViewModel::class.java,
        if (kind == 2) "actionStopPriceMinus" else "decrementAlertPrice",
        if (kind == 2) "actionStopPriceMinus()V" else "decrementAlertPrice()V",
        0,
    ) {
        this.kind = kind
    }

    override fun invoke() {
        when (kind) {
            0 -> {
                val vm = receiver as PriceAlertViewModel
                // Decrements the typed price for the instrument spec; text that is not a
                // number counts as zero.
                val raw = NumberFormatUtils.parseDecimal(vm.getPriceInput()) ?: BigDecimal.ZERO
                vm.setPriceInput(DecimalScaler.stepDown(raw, vm.getSpec().tickSize).toPlainString())
            }
            1 -> {
                (receiver as PmpViewModel).logs.clear()
            }
            else -> {
                val vm = receiver as AmendOrderViewModel
                // Decrements the stop price; text that is not a number is left as is.
                NumberFormatUtils.parseDecimal(vm.lastPrice)?.let { raw ->
                    vm.lastPriceState.value = DecimalScaler.stepDown(raw, vm.specBean.tickSize).toPlainString()
                }
            }
        }
    }
}
