/*
 * Searches combo series that match a watch list, instrument and strategy id, passing all three
 * plus a Token entry as a string map; each fetch rebuilds the map.
 */
package app.watchlist.api

import app.countryinfo.UserSettings

class SpreadSeriesListSuspend(
    private val watchListId: String,
    private val instrumentCode: String,
    private val strategyId: String,
    private val repository: ContractRepository
) {
    suspend fun fetch() =
        repository.api.searchComboByInstrumentCodeAndStrategy(
            mapOf(
                "WatchListId" to watchListId,
                "InstrumentCode" to instrumentCode,
                "StrategyId" to strategyId,
                "Token" to UserSettings.getCountryCode()
            )
        )
}
