/*
 * A no-argument function object that opens the wrapped forex fragment's expire-type dialog.
 */
package com.jaltaren.am.trade

internal class ForexCallbackOne(val fragment: TradeFragmentForex) : () -> Unit {
    override fun invoke() {
        fragment.showExpireTypeDialog()
    }
}
