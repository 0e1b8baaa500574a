/*
 * Handles a tap on an exchange. The exchange code is stored as a filter, and then the separator
 * already set on the view model picks the next page.
 */
package com.jaltaren.am.watchlist.contract

import app.watchlist.bean.ContractExchangeBean
import kotlin.jvm.internal.Lambda
import app.coroutine.WatchlistNavigator
import app.watchlist.WatchlistIdRes
import app.watchlist.contract.updateFilters

class ExchangeListSelectExchange(val fragment: ExchangeListFragment, val bean: ContractExchangeBean) : Lambda<Unit>(0), () -> Unit {

    override fun invoke() {
        fragment.viewModel.updateFilters(exchangeCode = bean.code)
        // Separators 'F', 'S' and 'O' lead to the instrument list. Any other separator goes to the
        // series list instead.
        when (fragment.viewModel.separator) {
            'F', 'S', 'O' -> WatchlistNavigator.navigate(fragment, WatchlistIdRes.action_goto_instrument_list, WatchlistIdRes.exchange_list)
            else -> WatchlistNavigator.navigate(fragment, WatchlistIdRes.action_goto_series_list, WatchlistIdRes.exchange_list)
        }
    }
}
