/*
 * Searches the shares on one exchange for a watch list, sending the user's country code as Token.
 */
package app.watchlist.api

import app.countryinfo.UserSettings
import app.model2.ResultBean

suspend fun ContractRepository.fetchStockSeriesListCoroutine(
    watchListID: String,
    exchangeCode: String,
): ResultBean<*> = api.searchShares(
    mapOf(
        "WatchListId" to watchListID,
        "ExchangeCode" to exchangeCode,
        "Token" to UserSettings.getCountryCode()
    )
)
