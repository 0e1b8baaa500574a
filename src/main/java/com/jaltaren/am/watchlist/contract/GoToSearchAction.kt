/*
 * Opens the search screen through WatchlistNavigator with action_goto_search and contract_list as
 * arguments; no filters are changed.
 */
package com.jaltaren.am.watchlist.contract

import app.coroutine.WatchlistNavigator
import app.watchlist.WatchlistIdRes

class GoToSearchAction(private val fragment: AddSymbolFragment) : () -> Unit {

    override fun invoke() {
        WatchlistNavigator.navigate(
            fragment,
            WatchlistIdRes.action_goto_search,
            WatchlistIdRes.contract_list
        )
    }
}
