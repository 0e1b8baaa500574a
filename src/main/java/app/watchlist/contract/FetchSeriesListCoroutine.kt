/*
 * Picks a series-list request from the view model's separator character, fetches it through the
 * repository as a flow, and maps each result to an Outcome. The flow clears the search query and
 * marks loading before it starts. A success stores the list as both the full and the filtered
 * product list and marks Finished. A failure marks Error, copies the message to the clipboard and
 * logs it.
 */
package app.watchlist.contract

import app.logging2.Logger2
import app.model2.Outcome
import app.model2.isSuccess
import app.util.ClipboardHelper
import app.watchlist.api.EtfSeriesListSuspend
import app.watchlist.api.FetchCfdByProductTypeContinuation
import app.watchlist.api.FetchStockSeriesListCoroutine
import app.watchlist.api.FetchWarrantSeriesListCoroutine
import app.watchlist.api.ForexListFetch
import app.watchlist.api.FutureSeriesListFetch
import app.watchlist.api.OptionSeriesListSuspend
import app.watchlist.api.SearchCfdByExchangeAndTypeCoroutine
import app.watchlist.api.SpreadSeriesListSuspend
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.onStart

class FetchSeriesListCoroutine(private val viewModel: ContractViewModel) {
    suspend operator fun invoke() {
        val repository = viewModel.repository
        val watchListId = ContractViewModel.currentCountryCode()
        // 'F' and 'L' share the futures request, and 'T' and 'V' share the ETF request; any
        // separator not listed also falls back to the ETF request.
        val fetchFlow = when (viewModel.separator) {
            'F', 'L' -> repository.fetch(FutureSeriesListFetch(watchListId, viewModel.title, repository))
            'S' -> repository.fetch(SpreadSeriesListSuspend(watchListId, viewModel.title, viewModel.locale, repository))
            'O' -> repository.fetch(OptionSeriesListSuspend(watchListId, viewModel.title, viewModel.brand, repository))
            'X' -> repository.fetch(ForexListFetch(watchListId, false, repository))
            'P' -> repository.fetch(ForexListFetch(watchListId, true, repository))
            'E' -> repository.fetch(FetchStockSeriesListCoroutine(watchListId, viewModel.mode, repository))
            'W' -> repository.fetch(FetchWarrantSeriesListCoroutine(watchListId, viewModel.mode, repository))
            'T', 'V' -> repository.fetch(EtfSeriesListSuspend(watchListId, viewModel.mode, repository))
            'C' -> if (viewModel.storeId == "T" || viewModel.storeId == "E") {
                // Only store ids "T" and "E" use the exchange-and-type search, which also takes
                // mode; every other store id goes to the product-type fetch.
                repository.fetch(SearchCfdByExchangeAndTypeCoroutine(watchListId, viewModel.mode, viewModel.storeId, repository))
            } else {
                repository.fetch(FetchCfdByProductTypeContinuation(watchListId, viewModel.storeId, repository))
            }
            else -> repository.fetch(EtfSeriesListSuspend(watchListId, viewModel.mode, repository))
        }
        // combine emits only after both this flow and ticker(350L) have emitted, then again on
        // each new emission of either, each time mapping the latest bean.
        fetchFlow.onStart {
            viewModel.searchQuery = ""
            viewModel.setLoadState(LoadState.Initializing)
        }.combine(ticker(350L)) { bean, _ ->
            if (bean.isSuccess()) {
                val data = bean.data
                // A successful response with null data is still reported as a Failure.
                if (data != null) {
                    Outcome.Success(data)
                } else {
                    Outcome.Failure("Response data is null")
                }
            } else {
                Outcome.Failure(bean.errorMessage(), bean.error)
            }
        }.collect {
            when (it) {
                is Outcome.Success -> {
                    val list = it.value
                    viewModel.allProducts = list
                    // The filtered list is reset to the full list, in line with the search query
                    // cleared in onStart.
                    viewModel.filteredProducts.value = list
                    viewModel.setLoadState(LoadState.Finished)
                }
                is Outcome.Failure -> {
                    val msg = it.msg
                    viewModel.setLoadState(LoadState.Error)
                    ClipboardHelper.copy(msg)
                    Logger2.log("fetch${viewModel.categoryId}SeriesList fail: $msg")
                }
            }
        }
    }
}
