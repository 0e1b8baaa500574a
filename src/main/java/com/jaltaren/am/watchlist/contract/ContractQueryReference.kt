/*
 * Function object bound to a CatalogViewModel that forwards each query string to onQueryChange. A
 * receiver of any other type makes the cast in invoke throw ClassCastException.
 */
package com.jaltaren.am.watchlist.contract

import app.watchlist.contract.CatalogViewModel
import app.watchlist.contract.onQueryChange
import kotlin.jvm.internal.FunctionReferenceImpl

class ContractQueryReference(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), (String) -> Any? {

    override fun invoke(p0: String) {
        (receiver as CatalogViewModel).onQueryChange(p0)
    }
}
