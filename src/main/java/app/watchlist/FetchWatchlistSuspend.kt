/*
 * Loads the subscription watchlists through PMPManager2 and feeds each outcome into
 * WatchlistViewModel. fetch runs the upstream flow on Dispatchers.IO and sets Loading before the
 * first emission. It hands every Outcome to WatchlistResultCollector, which rebuilds the view
 * model's watchlists and selectedIds on success and sets Error on failure.
 */
package app.watchlist

import app.countryinfo.AppSettings
import app.logging2.Logger2
import app.model.WatchlistBean
import app.model2.Outcome
import app.pmp.PMPManager2
import app.watchlist.ui.WatchlistUiState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onStart

internal class FetchWatchlistSuspend(
    private val refresh: Boolean,
    private val viewModel: WatchlistViewModel,
) {

    /**
     * Suspends until the flow completes, and each success replaces whatever an earlier emission
     * stored.
     */
    suspend fun fetch() {
        PMPManager2.instance.getSubscriptions(refresh)
            .flowOn(Dispatchers.IO)
            .onStart { viewModel.updateState(WatchlistUiState.Loading) }
            .collect(WatchlistResultCollector(viewModel))
    }

    private class WatchlistResultCollector(
        private val viewModel: WatchlistViewModel,
    ) : FlowCollector<Outcome<List<WatchlistBean>>> {

        override suspend fun emit(value: Outcome<List<WatchlistBean>>) {
            when (value) {
                is Outcome.Success -> {
                    val watchlistArr = value.value
                    Logger2.info("handleWatchlistResult, size=${watchlistArr.size}")

                    viewModel.watchlists.clear()
                    viewModel.watchlists.addAll(watchlistArr)

                    // selectedIds is rebuilt in the same order as watchlists, holding the listName
                    // at each position, so the two lists stay index-aligned.
                    viewModel.selectedIds.clear()
                    viewModel.selectedIds.addAll(watchlistArr.map { it.listName })

                    if (watchlistArr.isEmpty()) {
                        viewModel.updateState(WatchlistUiState.Empty)
                    } else {
                        val savedId = AppSettings.instance.getAppSettings2()
                            .getString("watch_list_id", null)

                        // Restore the last selected watchlist, falling back to the first one
                        val index = if (savedId.isNullOrEmpty()) {
                            0
                        } else {
                            // A saved id that matches no listId gives -1. That fails the indices
                            // check below, so the index falls back to 0. With lists [a, b, c] and
                            // saved id b, the index is 1.
                            watchlistArr.indexOfFirst { it.listId == savedId }
                        }.takeIf { it in viewModel.watchlists.indices } ?: 0
                        viewModel.switchWatchlist(index)
                    }
                }

                is Outcome.Failure -> {
                    viewModel.updateState(WatchlistUiState.Error)
                }
            }
        }
    }
}
