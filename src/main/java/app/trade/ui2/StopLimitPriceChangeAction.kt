/*
 * One-argument text handler chosen by kind: kind 0 stores the raw string in an
 * AmendOrderViewModel's stopLimitPriceState without parsing, and kind 1 passes it to
 * OrderEntryViewModel.changeOrderQty. Kind also picks the owner and name metadata handed to the
 * superclass.
 */
package app.trade.ui2

import app.amend.AmendOrderViewModel
import app.compose.joins.FunctionRef as FunctionReferenceImpl
import order.OrderEntryViewModel

class StopLimitPriceChangeAction(receiver: Any?, val kind: Int) : FunctionReferenceImpl(
    1,
    receiver,
    if (kind == 1) OrderEntryViewModel::class.java else AmendOrderViewModel::class.java,
    if (kind == 1) "changeOrderQty" else "actionStopLimitPriceChange",
    if (kind == 1) "changeOrderQty(Ljava/lang/String;)V" else "actionStopLimitPriceChange(Ljava/lang/String;)V",
    0
), Function1<String, Unit> {
    override fun invoke(value: String) {
        when (kind) {
            0 -> {
                (receiver as AmendOrderViewModel).stopLimitPriceState.value = value
            }
            else -> (receiver as OrderEntryViewModel).changeOrderQty(value)
        }
    }
}
