/*
 * A no-argument function object that opens the wrapped shares fragment's validity dialog.
 */
package com.jaltaren.am.trade

internal class SharesCallbackTwo(val fragment: TradeFragmentShares) : () -> Unit {
    override fun invoke() {
        fragment.showValidityDialog()
    }
}
