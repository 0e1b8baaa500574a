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
import androidx.compose.runtime.Composable
import androidx.navigation.fragment.NavHostFragment
import app.watchlist.WatchlistIdRes
import app.watchlist.bean.ContractInstrumentBean
import app.watchlist.contract.cancelJob
import app.watchlist.contract.updateFilters
import app.watchlist.contract.TradeInfoCard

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

// The instrument page: the instruments of the exchange chosen; one opens its series, option months or spread strategies.
val InstrumentListFragment.viewModel: CatalogViewModel get() = listViewModel

suspend fun fetchInstrumentList(viewModel: CatalogViewModel) = app.watchlist.contract.FetchInstrumentList(viewModel)()

/** Loads the instruments again (the page's retry). */
fun loadData(viewModel: CatalogViewModel) {
    viewModel.job = viewModel.viewModelScope.launch { fetchInstrumentList(viewModel) }
}

fun InstrumentListFragment.instrumentListCloseLambda(viewModel: CatalogViewModel) {
    viewModel.cancelJob()
    activity?.let { app.util.ActivityFinisher.finish(it) }
}

fun CatalogViewModel.actionInstrumentQuery(query: String) =
    ExchangeListFilterReference(1, this, CatalogViewModel::class.java, "actionInstrumentQuery", "actionInstrumentQuery(Ljava/lang/String;)V", 0)(query)

/** An instrument chosen: its code is the next page's `title`; futures open the series, options the months, spreads the strategies. */
class InstrumentListSelect(private val fragment: InstrumentListFragment, private val bean: ContractInstrumentBean) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.updateFilters(optionExpirationCode = bean.code)
        val action = when (fragment.viewModel.separator) {
            'O' -> WatchlistIdRes.action_goto_month_list
            'S' -> WatchlistIdRes.action_goto_strategy_list
            else -> WatchlistIdRes.action_goto_series_list
        }
        WatchlistNavigator.navigate(fragment, action, WatchlistIdRes.instrument_list)
    }
}

@Composable
fun InstrumentListItemComposable(product: ContractInstrumentBean, @Suppress("UNUSED_PARAMETER") index: Int, navigate: () -> Unit) =
    TradeInfoCard(product.tradeCode, product.name, onClick = navigate)

/** `FragmentViewModelProvider.of(fragment)`: the fragment's navigation. */
fun NavHostFragment.Companion.of(fragment: Fragment) = findNavController(fragment)
