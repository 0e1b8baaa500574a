/*
 * Function object bound to a ContractSearchViewModel. It turns each query string into a
 * SetQueryCoroutine launched on that view model's coroutine scope.
 */
package com.jaltaren.am.watchlist.contract

import androidx.lifecycle.viewModelScope
import app.watchlist.contract.ContractSearchViewModel
import app.watchlist.contract.SetQueryCoroutine
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.coroutines.launch

class ContractSearchQueryReference(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), (String) -> Any? {

    override fun invoke(p0: String) {
        val viewModel = receiver as ContractSearchViewModel
        // Searching only makes sense once the contracts are available
        if (viewModel.contracts.isNotEmpty()) {
            viewModel.viewModelScope.launch(block = SetQueryCoroutine(viewModel, p0, null))
        }
    }
}
