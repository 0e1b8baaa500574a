/*
 * Calls getFutureExchange with a TokenBody holding the country code, read anew on each invoke.
 */
package app.watchlist.api

import app.countryinfo.UserSettings
import app.model2.TokenBody

class FutureExchangeListFetch(
    private val repository: ContractRepository,
) {

    suspend operator fun invoke() = repository.api.getFutureExchange(
        TokenBody(UserSettings.getCountryCode())
    )
}
