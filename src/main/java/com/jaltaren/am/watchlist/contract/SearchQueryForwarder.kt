/*
 * Passes each search text unchanged to CategoryViewModel.filterCategories; no trimming or
 * debouncing happens here.
 */
package com.jaltaren.am.watchlist.contract

import app.watchlist.contract.CategoryViewModel

class SearchQueryForwarder(private val receiver: CategoryViewModel) : (String) -> Unit {

    override fun invoke(query: String) =
        receiver.filterCategories(query)
}
