/*
 * Searches options for a watch list, instrument and contract month, sending them in a keyed map
 * with a Token entry.
 */
package app.watchlist.api

import app.countryinfo.UserSettings

class OptionSeriesListSuspend(
    private val watchListId: String,
    private val instrumentCode: String,
    private val contractMonth: String,
    private val repository: ContractRepository
) {
    /**
     * The country code is read each time fetch runs, not at construction.
     */
    suspend fun fetch() =
        repository.api.searchOptions(
            mapOf(
                "WatchListId" to watchListId,
                "InstrumentCode" to instrumentCode,
                "ContractMonth" to contractMonth,
                "Token" to UserSettings.getCountryCode()
            )
        )
}
