/*
 * Quantity text handler that writes the typed string, without parsing, into the receiver's
 * quantityState; the receiver must be an AmendOrderViewModel.
 */
package app.trade.ui2

import app.amend.AmendOrderViewModel
import app.compose.joins.FunctionRef as FunctionReferenceImpl

class TextValueSetter(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function1<String, Unit> {
    override fun invoke(value: String) {
        (receiver as AmendOrderViewModel).quantityState.value = value
    }
}
