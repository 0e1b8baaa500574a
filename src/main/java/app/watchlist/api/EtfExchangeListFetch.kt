/*
 * Calls getEtfExchange with a TokenBody holding the country code, read from UserSettings on each
 * invoke.
 */
package app.watchlist.api

import app.countryinfo.UserSettings
import app.model2.TokenBody

class EtfExchangeListFetch(
    private val repository: ContractRepository,
) {
    suspend operator fun invoke() = repository.api.getEtfExchange(
        TokenBody(UserSettings.getCountryCode())
    )
}
