package com.jaltaren.am.watchlist.contract

import app.watchlist.contract.CatalogViewModel
import kotlin.jvm.internal.FunctionReferenceImpl

class ContractQueryReference(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), (String) -> Unit {

    override fun invoke(p0: String) {
        (receiver as CatalogViewModel).onQueryChange(p0)
    }
}
