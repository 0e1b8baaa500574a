package com.jaltaren.am.watchlist.contract

import symbols.CategoryViewModel

class SearchQueryForwarder(private val receiver: CategoryViewModel) : (String) -> Unit {

    override fun invoke(query: String) =
        receiver.filterCategories(query)
}
