/*
 * A no-argument function object that opens the wrapped CFD fragment's validity dialog.
 */
package com.jaltaren.am.trade

internal class CfdCallbackThree(val fragment: TradeFragmentCfd) : () -> Unit {
    override fun invoke() {
        fragment.showValidityDialog()
    }
}
