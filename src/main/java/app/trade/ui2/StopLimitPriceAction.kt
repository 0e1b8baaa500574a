/*
 * Zero-argument action whose kind selects both the owner and name metadata passed to the
 * superclass and the work done in invoke. Kind 0 raises an AmendOrderViewModel's stop-limit price
 * by one step of priceSpec and stores it as plain text. Kind 1 calls increaseOrderQty on an
 * OrderEntryViewModel, so the receiver must match the kind or the cast fails.
 */
package app.trade.ui2

import app.amend.AmendOrderViewModel
import app.compose.joins.FunctionRef as FunctionReferenceImpl
import order.OrderEntryViewModel
import orderutil.PriceMath
import parsing.Decimals

class StopLimitPriceAction(receiver: Any?, val kind: Int) : FunctionReferenceImpl(
    0,
    receiver,
    if (kind == 1) OrderEntryViewModel::class.java else AmendOrderViewModel::class.java,
    if (kind == 1) "increaseOrderQty" else "actionStopLimitPricePlus",
    if (kind == 1) "increaseOrderQty()V" else "actionStopLimitPricePlus()V",
    0
), Function0<Unit> {
    override fun invoke() {
        when (kind) {
            0 -> {
                val model = receiver as AmendOrderViewModel
                val instrumentBean = model.stopLimitPrice()
                val bd = Decimals.parseOrNull(instrumentBean)
                // Unparseable stop-limit text leaves the state unchanged rather than stepping from
                // zero.
                if (bd != null) {
                    val price = PriceMath.stepUpPrice(bd, model.priceSpec())
                    model.stopLimitPriceState.value = price.toPlainString()
                }
            }
            else -> {
                (receiver as OrderEntryViewModel).increaseOrderQty()
            }
        }
    }
}
