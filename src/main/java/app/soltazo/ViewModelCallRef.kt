/*
 * Acts as a bound function reference that takes no arguments; its invoke casts the receiver to
 * TradeDelegateShares and calls cancelOrder.
 */
package app.soltazo

import trade.delegate.TradeDelegateShares

class ViewModelCallRef(arity: Int, receiver: Any, owner: Class<*>, name: String, signature: String, flags: Int) : kotlin.jvm.internal.OooOO0O_2(
    arity, receiver, owner, name, signature, flags
),
    Function0<Unit> {
    override fun invoke() {
        (receiver as TradeDelegateShares).cancelOrder()
    }
}
