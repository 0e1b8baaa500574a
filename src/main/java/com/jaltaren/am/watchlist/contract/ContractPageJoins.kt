package com.jaltaren.am.watchlist.contract

import androidx.fragment.app.Fragment
import app.coroutine.WatchlistNavigator
import app.global.GlobalValue
import app.util.ClipboardHelper
import app.watchlist.contract.CatalogViewModel
import app.watchlist.contract.ContractSearchViewModel
import app.watchlist.contract.FetchExchangeList
import app.watchlist.contract.FetchProductTypeAndCategoryCoroutine
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.watchlist.contract.allInstrumentFlow
import kotlinx.coroutines.CoroutineScope

// The names the contract pages call that their classes have under other names.

/** Goes on by [actionId] while the page shown is [destinationId] (a second tap does nothing). */
fun WatchlistNavigator.navigate(fragment: Fragment, actionId: Int, destinationId: Int) =
    navigateSafely(fragment, actionId, destinationId)

fun ClipboardHelper.showToast(message: CharSequence) = show(message)

/** The watchlist tab reloads its items (contracts were added). */
fun GlobalValue.refresh() = emitWatchItemsChanged()

val AddSymbolFragment.viewModel: CatalogViewModel get() = vmContract

suspend fun CoroutineScope.fetchProductTypeAndCategory(viewModel: CatalogViewModel) =
    FetchProductTypeAndCategoryCoroutine(viewModel)(this)

val ContractSearchFragment.viewModel: ContractSearchViewModel get() = searchViewModel
val ContractSearchFragment.catalogViewModelLazy: Lazy<CatalogViewModel> get() = lazyOf(catalogViewModel)

/** The search page's instruments: the full list, once loaded, filtered by the query. */
suspend fun observeContractSearch(viewModel: ContractSearchViewModel, fragment: ContractSearchFragment) =
    viewModel.allInstrumentFlow(fragment)

val ExchangeListFragment.viewModel: CatalogViewModel get() = listViewModel
val ContractListFragment.viewModel: CatalogViewModel get() = contractViewModel

/** The exchanges of the product type chosen. */
suspend fun exchangeListFragmentFetchData(viewModel: CatalogViewModel) = FetchExchangeList(viewModel)()

/** Loads the exchanges again (the page's retry). */
fun exchangeListFragmentLoadData(viewModel: CatalogViewModel) {
    viewModel.job = viewModel.viewModelScope.launch { FetchExchangeList(viewModel)() }
}
