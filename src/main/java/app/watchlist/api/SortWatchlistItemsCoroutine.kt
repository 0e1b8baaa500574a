/*
 * Moves one watchlist item to a new position. The item's series code, active flag and instrument
 * code are packed with the watchlist id and the position into a sort body for the market API.
 */
package app.watchlist.api

import app.watchlist.bean.ContractData
import app.watchlist.bean.WatchItemSortBody

class SortWatchlistItemsCoroutine(
    private val watchlistId: String,
    private val item: ContractData,
    private val position: Int,
    private val repository: MarketRepository
) {

    suspend operator fun invoke(): SetWatchListSortResponse? {
        // The values are passed by position, so their order must match WatchItemSortBody's
        // constructor.
        val sendRequest = WatchItemSortBody(
            watchlistId,
            item.seriesCode,
            item.active,
            position,
            item.instrumentCode
        )
        return repository.getMarketApi()
            .sortWatchListItems(sendRequest)
    }

}
