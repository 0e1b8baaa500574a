/*
 * A no-argument function object that opens the wrapped forex fragment's order-type dialog.
 */
package com.jaltaren.am.trade

internal class ForexCallbackThree(val fragment: TradeFragmentForex) : () -> Unit {
    override fun invoke() {
        fragment.showOrderTypeDialog()
    }
}
