/*
 * Fetches tradable product types, wrapping the country code read at call time in a TokenBody.
 */
package app.watchlist.api

import app.countryinfo.UserSettings
import app.model2.TokenBody

class ProductTypesSuspend(
    private val repository: ContractRepository
) {
    suspend fun fetch() =
        repository.api.getTradableProductTypes(
            TokenBody(UserSettings.getCountryCode())
        )
}
