/*
 * Holds the suspended state of ContractViewModel.fetchProductTypes and hands itself back to that
 * function when resumed.
 */
package app.watchlist.contract

import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.internal.Ref

class FetchProductTypesContinuation(
    val outerViewModel: ContractViewModel,
    completion: ContinuationImpl
) : ContinuationImpl(completion) {
    var result: Any? = null
    var label: Int = 0
    var viewModel: ContractViewModel? = null
    var ref: Ref.ObjectRef<*>? = null

    override fun invokeSuspend(value: Result<Any?>): Any? {
        result = value
        // Sets the sign bit of label before re-entering fetchProductTypes with this object.
        label = label or Int.MIN_VALUE
        return ContractViewModel.fetchProductTypes(outerViewModel, this)
    }
}
