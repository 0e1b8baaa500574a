/*
 * Fetches the warrant exchanges, sending only the user's country code wrapped in a TokenBody.
 */
package app.watchlist.api

import app.countryinfo.UserSettings
import app.model2.ResultBean
import app.model2.TokenBody

suspend fun ContractRepository.fetchWarrantExchangeListCoroutine(): ResultBean<*> =
    api.getWarrantsExchange(TokenBody(UserSettings.getCountryCode()))
