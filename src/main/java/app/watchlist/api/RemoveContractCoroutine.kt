/*
 * Removes one contract by wrapping it in a single-item list, so it uses the same removal endpoint
 * and body as the multi-contract removal.
 */
package app.watchlist.api

import app.watchlist.bean.ContractData
import app.watchlist.bean.ContractRemoveBody
import app.countryinfo.UserSettings
import app.model2.ResultBean

suspend fun ContractRepository.removeContractCoroutine(
    watchListID: String,
    exchangeCode: String,
    contractCode: String,
    isStockCfd: Boolean
): ResultBean<*> {
    // exchangeCode is stored as seriesCode and contractCode as instrumentCode, and isStockCfd is
    // carried in the active flag.
    val list = listOf(
        ContractData(
            seriesCode = exchangeCode,
            instrumentCode = contractCode,
            active = isStockCfd
        )
    )
    return api.removeCounterFromWatchList(
        ContractRemoveBody(
            WatchListId = watchListID,
            CounterDetail = list,
            Token = UserSettings.getCountryCode()
        )
    )
}
