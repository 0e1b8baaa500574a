/*
 * Requests the items of one watchlist by sending its id and a token field as a map body, and
 * returns the list of items.
 */
package app.stock.api

import app.countryinfo.UserSettings
import app.model.WatchlistItemBean
import app.model2.ResultBean

class FetchWatchItemsContinuation(
    private val watchListId: String,
    private val repository: StockRepository
) {

    suspend operator fun invoke(): ResultBean<List<WatchlistItemBean>> {
        val token = UserSettings.countryCode
        val map = mapOf(
            "WatchListId" to watchListId,
            "Token" to token,
        )
        return getService(repository).getWatchListItems(map)
    }

}
