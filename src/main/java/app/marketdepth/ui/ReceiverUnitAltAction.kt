/*
 * When called, this bound function reference casts its receiver to MarketDepthViewModel2 and calls
 * refreshPrices on it, taking no arguments and returning nothing.
 */
package app.marketdepth.ui

import app.marketdepth.MarketDepthViewModel2
import app.compose.joins.FunctionRef as FunctionReferenceImpl

class ReceiverUnitAltAction(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), () -> Unit {
    override fun invoke() = (receiver as MarketDepthViewModel2).refreshPrices()
}
