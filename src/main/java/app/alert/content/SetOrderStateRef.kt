/*
 * Bound one-argument function reference whose owner, name and signature all come from its caller
 * and whose invoke stores a radio selection's comparison operator.
 */
package app.alert.content

import app.alert.ui.PriceAlertViewModel
import app.compose.joins.FunctionRef as FunctionReferenceImpl

/**
 * Bound function reference that stores the selected comparison operator in
 * [PriceAlertViewModel.selectedCondition].
 */
class SetOrderStateRef(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function1<Any?, kotlin.Unit> {
    /**
     * The argument must be a RadioGroupBean whose item is a ComparisonOperator; any other type
     * fails with ClassCastException.
     */
    override fun invoke(p0: Any?) {
        (receiver as PriceAlertViewModel).selectedCondition.value =
            (p0 as RadioGroupBean<*>).item as ComparisonOperator
    }
}
