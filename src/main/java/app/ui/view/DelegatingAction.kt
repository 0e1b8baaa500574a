/*
 * Wraps a no-argument action whose kind field picks the work done when invoke runs. Kind 0 runs a
 * ContractActionState, kind 1 raises a PriceAlertViewModel frequency by one, and any other kind
 * raises a TradeSummaryDelegate order quantity.
 */
package app.ui.view

import app.alert.ui.PriceAlertViewModel
import kotlin.jvm.internal.FunctionReferenceImpl
import trade.delegate.TradeSummaryDelegate

class DelegatingAction : FunctionReferenceImpl, () -> Unit {
    @JvmField
    val kind: Int

    constructor(
        arity: Int,
        receiver: Any?,
        owner: Class<*>,
        name: String,
        signature: String,
        flags: Int
    ) : super(arity, receiver, owner, name, signature, flags) {
        // The general constructor always sets kind 0, so its receiver must be a
        // ContractActionState.
        this.kind = 0
    }

    /**
     * Type 2 reports TradeSummaryDelegate.increaseOrderQty as the referenced function, and every
     * other type reports PriceAlertViewModel.incrementFrequency. Invoke still chooses its branch
     * by kind.
     */
    constructor(predicate: Any?, type: Int) : super(
        0,
        predicate,
        if (type == 2) TradeSummaryDelegate::class.java else PriceAlertViewModel::class.java,
        if (type == 2) "increaseOrderQty" else "incrementFrequency",
        if (type == 2) "increaseOrderQty()V" else "incrementFrequency()V",
        0
    ) {
        this.kind = type
    }

    override fun invoke() {
        when (kind) {
            // Each branch casts the receiver, so a receiver of another class throws
            // ClassCastException.
            0 -> (this.receiver as ContractActionState).perform()
            1 -> {
                val viewModel = this.receiver as PriceAlertViewModel
                val frequency = viewModel.frequencyState
                // For example, a frequency of 3 is updated to 4.
                viewModel.updateFrequency(frequency.intValue() + 1)
                viewModel.updateFrequencyInput(frequency.intValue().toString())
            }

            else -> (this.receiver as TradeSummaryDelegate).increaseOrderQty()
        }
    }
}
