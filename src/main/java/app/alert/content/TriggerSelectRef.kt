/*
 * Bound one-argument function reference whose constructor decides the body: the receiver-only
 * constructor fixes the actionTriggerSelect metadata and kind 0, while the general constructor
 * uses the caller's metadata and always sets kind 1. Kind 0 records the chosen price type and
 * refills the price input; kind 1 forwards a string to Event.setMessage.
 */
package app.alert.content

import app.alert.ui.PriceAlertViewModel
import app.order.Event
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * One-argument bound function reference.
 *
 * - kind 0: `PriceAlertViewModel.actionTriggerSelect`; stores the selected price type and
 *           fills the price input with the matching price.
 * - kind 1: passes a string to [Event.setMessage].
 */
class TriggerSelectRef : FunctionReferenceImpl, Function1<Any?, Any?> {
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

    constructor(receiver: Any?) : super(
        1,
        receiver,
        PriceAlertViewModel::class.java,
        "actionTriggerSelect",
        "actionTriggerSelect(Lcom/jaltaren/am/alert/ui/IRadioButton;)V",
        0,
    ) {
        kind = 0
    }

    override fun invoke(p0: Any?) {
        when (kind) {
            0 -> {
                val type = (p0 as RadioGroupBean<*>).type as PriceType
                val vm = receiver as PriceAlertViewModel
                // The type is stored before vm.alertType is read, so the price below follows that
                // read rather than the local type.
                vm.selectedAlertType.value = type
                val order = vm.exceptionHandler
                // The when has no else branch, so PriceType has only Bid, Ask and Last; each maps
                // to one price of vm.exceptionHandler (entry, limit or profit), which passes
                // through normalizeValue before becoming the input.
                vm.setPriceInput(
                    when (vm.alertType) {
                        PriceType.Bid -> PriceAlertViewModel.normalizeValue(order.entryPrice)
                        PriceType.Ask -> PriceAlertViewModel.normalizeValue(order.limitPrice)
                        PriceType.Last -> PriceAlertViewModel.normalizeValue(order.profitPrice)
                    }
                )
            }
            else -> {
                (receiver as Event).setMessage(p0 as String)
            }
        }
    }
}
