/*
 * Removes several contracts from a watch list in one request. The caller's list goes straight into
 * CounterDetail, with the country code as Token.
 */
package app.watchlist.api

import app.watchlist.bean.ContractData
import app.watchlist.bean.ContractRemoveBody
import app.countryinfo.UserSettings
import app.model2.ResultBean

suspend fun ContractRepository.removeContractsCoroutine(
    watchListID: String,
    list: ArrayList<ContractData>
): ResultBean<*> {
    val countryCode = UserSettings.getCountryCode()
    val data = ContractRemoveBody(
        WatchListId = watchListID,
        CounterDetail = list,
        Token = countryCode
    )
    return api.removeCounterFromWatchList(data)
}
