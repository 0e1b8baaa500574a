/*
 * A no-argument function object that calls submitOrder on the wrapped forex fragment.
 */
package com.jaltaren.am.trade

internal class ForexCallbackFour(val fragment: TradeFragmentForex) : () -> Unit {
    override fun invoke() {
        fragment.submitOrder()
    }
}
