/*
 * Handles a category tap by storing the CategoryBean as the view model's category filter, then
 * navigating with action_goto_category_list; the filter is updated before navigation starts.
 */
package com.jaltaren.am.watchlist.contract

import app.watchlist.bean.CategoryBean
import app.coroutine.WatchlistNavigator
import app.watchlist.WatchlistIdRes
import app.watchlist.contract.updateFilters

class CategoryNavigator(private val receiver: AddSymbolFragment) : (CategoryBean) -> Unit {

    override fun invoke(categoryBean: CategoryBean) {
        receiver.viewModel.updateFilters(
            category = categoryBean
        )
        WatchlistNavigator.navigate(
            receiver,
            WatchlistIdRes.action_goto_category_list,
            WatchlistIdRes.contract_list
        )
    }
}
