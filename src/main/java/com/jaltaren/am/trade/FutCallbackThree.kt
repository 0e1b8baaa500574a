/*
 * A no-argument function object that calls submitOrder on the wrapped futures fragment.
 */
package com.jaltaren.am.trade

internal class FutCallbackThree(val fragment: TradeFragmentFut) : () -> Unit {
    override fun invoke() {
        fragment.submitOrder()
    }
}
