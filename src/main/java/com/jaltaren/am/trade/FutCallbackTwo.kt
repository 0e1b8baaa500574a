/*
 * A no-argument function object that opens the wrapped futures fragment's order-type dialog.
 */
package com.jaltaren.am.trade

internal class FutCallbackTwo(val fragment: TradeFragmentFut) : () -> Unit {
    override fun invoke() {
        fragment.showOrderTypeDialog()
    }
}
