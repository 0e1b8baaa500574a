/*
 * Handles a tap on a contract search result, using the character derived from the bean's code to
 * pick a path. Codes for which CharHelper.isSeparator, isMonth or isCall holds are added at once
 * through AddContractCoroutine. All other codes are stored as filters on the catalog view model,
 * and then the handler navigates to the future, spread or option page.
 */
package com.jaltaren.am.watchlist.contract

import androidx.lifecycle.viewModelScope
import app.watchlist.bean.ContractInstrumentBean
import app.watchlist.contract.AddContractCoroutine
import app.ui.view.CharHelper
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.launch
import app.coroutine.WatchlistNavigator
import app.ui.view.CharHelper as OooOOOo_2
import app.ui.view.isCall
import app.ui.view.isMonth
import app.ui.view.isSeparator
import app.ui.view.o00O0O
import app.watchlist.contract.updateFilters
import app.watchlist.WatchlistIdRes

class ContractSearchItemClick(val fragment: ContractSearchFragment, val bean: ContractInstrumentBean) : Lambda<Unit>(0), () -> Unit {

    override fun invoke() {
        // This is a Lazy, so the catalog view model is only resolved on the first .value access,
        // in either branch.
        val catalogViewModelLazy = fragment.catalogViewModelLazy
        // Some contract types are added directly, the others open the matching selection page
        if (CharHelper.isSeparator(OooOOOo_2.o00O0O(bean.code)) || CharHelper.isMonth(OooOOOo_2.o00O0O(bean.code)) || CharHelper.isCall(OooOOOo_2.o00O0O(bean.code))) {
            // This marks the catalog view model as loaded. The add itself then runs on the search
            // fragment's own viewModel, not on the catalog one.
            catalogViewModelLazy.value.loaded = true
            val viewModel = fragment.viewModel
            viewModel.viewModelScope.launch(block = AddContractCoroutine(viewModel, bean, null))
        } else {
            // The derived character becomes the separator filter and the full code becomes the
            // option expiration filter.
            catalogViewModelLazy.value.updateFilters(separator = OooOOOo_2.o00O0O(bean.code), optionExpirationCode = bean.code)
            // 'F' and 'L' share the future page. Any other character keeps the updated filters but
            // does not navigate.
            when (OooOOOo_2.o00O0O(bean.code)) {
                'F', 'L' -> WatchlistNavigator.navigate(fragment, WatchlistIdRes.action_goto_future, WatchlistIdRes.contract_search)
                'S' -> WatchlistNavigator.navigate(fragment, WatchlistIdRes.action_goto_spread, WatchlistIdRes.contract_search)
                'O' -> WatchlistNavigator.navigate(fragment, WatchlistIdRes.action_goto_option, WatchlistIdRes.contract_search)
                else -> {}
            }
        }
    }
}
