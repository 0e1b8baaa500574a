/*
 * Searches ETFs for one watch list and exchange by sending both values, plus a Token entry holding
 * the country code, as a keyed map.
 */
package app.watchlist.api

import app.countryinfo.UserSettings

class EtfSeriesListSuspend(
    private val watchListId: String,
    private val exchangeCode: String,
    private val repository: ContractRepository
) {
    suspend fun fetch() =
        repository.api.searchEtf(
            mapOf(
                "WatchListId" to watchListId,
                "ExchangeCode" to exchangeCode,
                "Token" to UserSettings.getCountryCode()
            )
        )
}
