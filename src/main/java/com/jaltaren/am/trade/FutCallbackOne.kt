/*
 * A no-argument function object that opens the wrapped futures fragment's expire-type dialog.
 */
package com.jaltaren.am.trade

internal class FutCallbackOne(val fragment: TradeFragmentFut) : () -> Unit {
    override fun invoke() {
        fragment.showExpireTypeDialog()
    }
}
