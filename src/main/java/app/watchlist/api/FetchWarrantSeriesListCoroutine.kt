/*
 * Searches the warrants on one exchange for a watch list. It sends the same three keys as the
 * stock search, with the country code as Token.
 */
package app.watchlist.api

import app.countryinfo.UserSettings
import app.model2.ResultBean

suspend fun ContractRepository.fetchWarrantSeriesListCoroutine(
    watchListID: String,
    exchangeCode: String,
): ResultBean<*> = api.searchWarrants(
    mapOf(
        "WatchListId" to watchListID,
        "ExchangeCode" to exchangeCode,
        "Token" to UserSettings.getCountryCode()
    )
)
