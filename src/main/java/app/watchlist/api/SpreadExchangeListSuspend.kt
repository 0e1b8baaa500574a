/*
 * Fetches combo exchanges, sending a TokenBody built from the country code at call time.
 */
package app.watchlist.api

import app.countryinfo.UserSettings
import app.model2.TokenBody

class SpreadExchangeListSuspend(
    private val repository: ContractRepository
) {
    suspend fun fetch() =
        repository.api.getComboExchange(TokenBody(UserSettings.getCountryCode()))
}
