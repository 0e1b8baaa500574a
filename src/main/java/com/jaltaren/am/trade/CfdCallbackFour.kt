/*
 * A no-argument function object that calls submitOrder on the wrapped CFD fragment.
 */
package com.jaltaren.am.trade

internal class CfdCallbackFour(val fragment: TradeFragmentCfd) : () -> Unit {
    override fun invoke() {
        fragment.submitOrder()
    }
}
