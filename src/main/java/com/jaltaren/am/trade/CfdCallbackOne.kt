/*
 * A no-argument function object that opens the wrapped CFD fragment's expire-type dialog.
 */
package com.jaltaren.am.trade

internal class CfdCallbackOne(val fragment: TradeFragmentCfd) : () -> Unit {
    override fun invoke() {
        fragment.showExpireTypeDialog()
    }
}
