/*
 * Builds a request map of the instrument code plus the user's country code as "Token" and returns
 * the trade API's expiry list.
 */
package api

import api.TradeRepository as PriceAlertRepository
import app.countryinfo.UserSettings

// Top-level suspension function for instrument expiry list
suspend fun getExpiryTypeList(instrumentCode: String, tradeApi: PriceAlertRepository): Any {
    val data = mapOf(
        "InstrumentCode" to instrumentCode,
        "Token" to UserSettings.getCountryCode()
    )
    // The cast requires the repository's api to be a TradeApi.
    return (tradeApi.api as TradeApi).getExpiryTypeList(data)
}
