/*
 * A no-argument function object that opens the wrapped forex fragment's validity dialog.
 */
package com.jaltaren.am.trade

internal class ForexCallbackTwo(val fragment: TradeFragmentForex) : () -> Unit {
    override fun invoke() {
        fragment.showValidityDialog()
    }
}
