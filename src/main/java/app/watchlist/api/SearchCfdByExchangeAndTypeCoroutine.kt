/*
 * Searches the CFDs on an exchange for a watch list, filtered by product type.
 */
package app.watchlist.api

import app.countryinfo.UserSettings
import app.model2.ResultBean

suspend fun ContractRepository.searchCfdByExchangeAndTypeCoroutine(
    watchListID: String,
    exchangeCode: String,
    currencyCode: String
): ResultBean<*> {
    val countryCode = UserSettings.getCountryCode()
    // The currencyCode argument is sent under the CfdProductTypeCode key, so callers must pass a
    // product type code here.
    val params = mapOf(
        "WatchListId" to watchListID,
        "ExchangeCode" to exchangeCode,
        "CfdProductTypeCode" to currencyCode,
        "Token" to countryCode
    )
    return api.searchCfdByExchangeAndProductType(params)
}
