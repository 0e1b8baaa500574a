/*
 * Calls searchFutures with a three-entry map: the watch list id, the instrument code and, under
 * Token, the country code from UserSettings.
 */
package app.watchlist.api

import app.countryinfo.UserSettings

class FutureSeriesListFetch(
    private val watchListId: String,
    private val instrumentCode: String,
    private val repository: ContractRepository,
) {
    suspend operator fun invoke() = repository.api.searchFutures(
        mapOf(
            Pair("WatchListId",watchListId),
            Pair("InstrumentCode",instrumentCode),
            Pair("Token", UserSettings.getCountryCode())
        )
    )
}
