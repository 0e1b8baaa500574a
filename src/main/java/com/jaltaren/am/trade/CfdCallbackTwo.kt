/*
 * A no-argument function object that opens the wrapped CFD fragment's order-type dialog.
 */
package com.jaltaren.am.trade

internal class CfdCallbackTwo(val fragment: TradeFragmentCfd) : () -> Unit {
    override fun invoke() {
        fragment.showOrderTypeDialog()
    }
}
