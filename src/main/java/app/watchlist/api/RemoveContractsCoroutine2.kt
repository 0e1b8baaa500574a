/*
 * Removes several contracts in one call by sending the watchlist id, the user's country code and
 * the given contract list, unconverted, to the contract API in a removal body.
 */
package app.watchlist.api

import app.countryinfo.UserSettings
import app.watchlist.bean.ContractData
import app.watchlist.bean.ContractRemoveBody

class RemoveContractsCoroutine2(
    private val watchlistId: String,
    private val data: List<ContractData>,
    private val repository: MarketRepository
) {

    suspend operator fun invoke(): ContractsDeletedResponse? {
        val pin = UserSettings.getCountryCode()
        val request = ContractRemoveBody(watchlistId, pin, data)
        return repository.getWatchlistApi()
            .removeCounterFromWatchList(request)
    }

}
