/*
 * Deletes one watchlist by id, pairing the id with a token field in the request body, and returns
 * the server's integer result.
 */
package app.stock.api

import app.countryinfo.UserSettings
import app.model2.ResultBean

class DeleteWatchlistContinuation(
    private val watchListId: String,
    private val repository: StockRepository
) {
    /** The lowered call's form: its last argument is the caller's continuation. */
    constructor(watchListId: String, repository: StockRepository, @Suppress("UNUSED_PARAMETER") continuation: Any?) : this(watchListId, repository)

    suspend operator fun invoke(): ResultBean<Int> {
        // The Token field carries the country code from UserSettings, read when the request is
        // invoked rather than when it is constructed.
        val token = UserSettings.countryCode
        val map = mapOf(
            "WatchListId" to watchListId,
            "Token" to token,
        )
        return getService(repository).deleteWatchList(map)
    }
}
