package com.jaltaren.am.watchlist.contract

import app.watchlist.contract.CatalogViewModel
import kotlin.jvm.internal.FunctionReferenceImpl

class ExchangeListFilterReference(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), (String) -> Unit {

    override fun invoke(p0: String) {
        val viewModel = receiver as CatalogViewModel
        viewModel.searchText = p0
        val list = viewModel.instruments.filter {
            it.tradeCode.contains(p0, ignoreCase = true) || it.name.contains(p0, ignoreCase = true)
        }
        viewModel.filteredInstruments.value = list
    }
}
