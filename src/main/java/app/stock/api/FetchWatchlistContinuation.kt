/*
 * Fetches all watchlists. Unlike the map-based calls, this one wraps the token in a TokenBody,
 * filled from UserSettings.getCountryCode() at call time.
 */
package app.stock.api

import app.countryinfo.UserSettings
import app.model.WatchlistBean
import app.model2.ResultBean
import app.model2.TokenBody

class FetchWatchlistContinuation(
    private val repository: StockRepository
) {

    suspend operator fun invoke(): ResultBean<List<WatchlistBean>> {
        val tokenBody = TokenBody(UserSettings.getCountryCode())
        return getService(repository).getWatchLists(tokenBody)
    }
}
