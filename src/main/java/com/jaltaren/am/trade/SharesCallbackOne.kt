/*
 * A no-argument function object that opens the wrapped shares fragment's expire-type dialog.
 */
package com.jaltaren.am.trade

internal class SharesCallbackOne(val fragment: TradeFragmentShares) : () -> Unit {
    override fun invoke() {
        fragment.showExpireTypeDialog()
    }
}
