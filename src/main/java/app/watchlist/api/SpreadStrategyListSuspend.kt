/*
 * Lists combo strategies for an instrument within a watch list; each fetch rebuilds the query map,
 * so the Token holds the current country code.
 */
package app.watchlist.api

import app.countryinfo.UserSettings

class SpreadStrategyListSuspend(
    private val watchListId: String,
    private val instrumentCode: String,
    private val repository: ContractRepository
) {
    suspend fun fetch() =
        repository.api.getComboStrategyList(
            mapOf(
                "WatchListId" to watchListId,
                "InstrumentCode" to instrumentCode,
                "Token" to UserSettings.getCountryCode()
            )
        )
}
