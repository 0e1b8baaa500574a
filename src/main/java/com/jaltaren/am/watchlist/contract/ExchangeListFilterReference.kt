/*
 * Filters the catalog's instruments by a search string and publishes the matching instruments
 * through filteredInstruments.
 */
package com.jaltaren.am.watchlist.contract

import app.watchlist.contract.CatalogViewModel
import app.watchlist.contract.filteredInstruments
import app.watchlist.contract.instruments
import app.watchlist.contract.searchText
import kotlin.jvm.internal.FunctionReferenceImpl

class ExchangeListFilterReference(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), (String) -> Any? {

    override fun invoke(p0: String) {
        val viewModel = receiver as CatalogViewModel
        // The raw text is stored before filtering, so searchText always matches the list published
        // below.
        viewModel.searchText = p0
        // Matching is a case-insensitive substring test on the trade code or the name. An empty
        // string matches every instrument, so clearing the search restores the full list.
        val list = viewModel.instruments.filter {
            it.tradeCode.contains(p0, ignoreCase = true) || it.name.contains(p0, ignoreCase = true)
        }
        viewModel.filteredInstruments.value = list
    }
}
