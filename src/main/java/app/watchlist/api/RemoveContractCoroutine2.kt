/*
 * Removes one contract from a watchlist by sending the contract code, the user's country code and
 * the converted contract data to the contract API in a removal body. A null response is returned
 * to the caller unchanged.
 */
package app.watchlist.api

import app.countryinfo.UserSettings
import app.watchlist.bean.ContractData
import app.watchlist.bean.ContractRemoveBody
import app.watchlist.converter.ContractConverter

class RemoveContractCoroutine2(
    private val contractCode: String,
    private val contractList: ContractData,
    private val repository: MarketRepository
) {

    suspend operator fun invoke(): ContractsDeletedResponse? {
        val pin = UserSettings.getCountryCode()
        // The single ContractData is turned into the list form that ContractRemoveBody takes.
        val list = ContractConverter.toContractDataList(contractList)
        val request = ContractRemoveBody(contractCode, pin, list)
        return repository.getWatchlistApi()
            .removeCounterFromWatchList(request)
    }

}
