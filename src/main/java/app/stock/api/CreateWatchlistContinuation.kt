/*
 * Builds a create-watchlist request from the given name and a token field, sends it through the
 * repository's service, and returns the server's string result.
 */
package app.stock.api

import app.countryinfo.UserSettings
import app.model2.ResultBean

class CreateWatchlistContinuation(
    private val watchListName: String,
    private val repository: StockRepository
) {

    suspend operator fun invoke(): ResultBean<String> {
        val token = UserSettings.countryCode
        val map = mapOf(
            "WatchListName" to watchListName,
            "Token" to token,
        )
        return getService(repository).createWatchList(map)
    }
}
