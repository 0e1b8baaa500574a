/*
 * Function object bound to a ContractSearchViewModel that calls its refresh method. A receiver of
 * any other type makes the cast in invoke fail.
 */
package com.jaltaren.am.watchlist.contract

import app.watchlist.contract.ContractSearchViewModel
import kotlin.jvm.internal.FunctionReferenceImpl

class ContractSearchRefreshReference(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), () -> Any? {

    override fun invoke() {
        (receiver as ContractSearchViewModel).refresh()
    }
}
