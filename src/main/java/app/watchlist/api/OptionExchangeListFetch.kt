/*
 * Calls getOptionExchange with a TokenBody holding the country code, read from UserSettings on
 * each invoke.
 */
package app.watchlist.api

import app.countryinfo.UserSettings
import app.model2.TokenBody

class OptionExchangeListFetch(
    private val repository: ContractRepository,
) {
    suspend operator fun invoke() = repository.api.getOptionExchange(
        TokenBody(UserSettings.getCountryCode())
    )
}
