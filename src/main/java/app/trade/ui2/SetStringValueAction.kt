/*
 * Bound to an AmendOrderViewModel receiver; each call stores the given string in askPriceState
 * without parsing or validating it.
 */
package app.trade.ui2

import app.amend.AmendOrderViewModel
import app.compose.joins.FunctionRef as FunctionReferenceImpl

/** 將輸入字串寫入 [AmendOrderViewModel] 的價格狀態。 */
class SetStringValueAction(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function1<String, Unit> {
    override fun invoke(value: String) {
        // A receiver of any other type makes this cast throw.
        val vm = receiver as AmendOrderViewModel
        vm.askPriceState.value = value
    }
}
