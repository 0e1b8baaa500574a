/*
 * Fetches share exchanges, sending a TokenBody whose value is the country code read at call time.
 */
package app.watchlist.api

import app.countryinfo.UserSettings
import app.model2.TokenBody

class StockExchangeListSuspend(
    private val repository: ContractRepository
) {
    suspend fun fetch() =
        repository.api.getSharesExchange(
            TokenBody(UserSettings.getCountryCode())
        )
}
