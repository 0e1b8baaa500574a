/*
 * Sends a forex search to the repository API, built from the exchange code, the includeInactive
 * flag and the current country code.
 */
package app.watchlist.api

import app.countryinfo.UserSettings
import app.watchlist.bean.ForexSearchBody

class ForexListFetch(
    private val exchangeCode: String,
    private val includeInactive: Boolean,
    private val repository: ContractRepository,
) {
    suspend operator fun invoke() = repository.api.searchForex(
        ForexSearchBody(exchangeCode, UserSettings.getCountryCode(), includeInactive)
    )
}
