/*
 * Renames a watchlist by sending its id, the new name and a token field in one map body, and
 * returns the server's integer reply.
 */
package app.stock.api

import app.countryinfo.UserSettings
import app.model2.ResultBean

class RenameWatchlistContinuation(
    private val watchListId: String,
    private val watchListName: String,
    private val repository: StockRepository
) {

    suspend operator fun invoke(): ResultBean<Int> {
        val token = UserSettings.countryCode
        val map = mapOf(
            "WatchListId" to watchListId,
            "WatchListName" to watchListName,
            "Token" to token,
        )
        return getService(repository).updateWatchListName(map)
    }
}
