/*
 * Prepares a watchlist for editing by recording the list id on the view model, then appending
 * PMPManager2's cached entries for that id to watchItems as StockEditBean objects.
 */
package app.watchlist.ui

import app.pmp.PMPManager2
import app.watchlist.WatchlistEditViewModel
import app.watchlist.bean.StockEditBean
import kotlinx.coroutines.CoroutineScope

class WatchlistLoader(val state: WatchlistEditViewModel, val listId: String) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        state.watchlistId = listId
        // A missing cached list becomes empty, so nothing is appended, and existing watchItems are
        // kept rather than cleared.
        val cachedList = PMPManager2.getInstance().getCachedList(listId) ?: emptyList()
        val watchItems = state.watchItems
        // Each cached entry becomes an editable item that remembers its original position.
        watchItems.addAll(cachedList.mapIndexed { index, next ->
            StockEditBean(
                next.seriesCode,
                next.instrumentCode,
                next.displayName,
                next.tradeCode,
                next.active,
                index
            )
        })
    }
}
