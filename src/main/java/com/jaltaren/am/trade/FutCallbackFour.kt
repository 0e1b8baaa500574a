/*
 * A no-argument function object that opens the wrapped futures fragment's validity dialog.
 */
package com.jaltaren.am.trade

internal class FutCallbackFour(val fragment: TradeFragmentFut) : () -> Unit {
    override fun invoke() {
        fragment.showValidityDialog()
    }
}
