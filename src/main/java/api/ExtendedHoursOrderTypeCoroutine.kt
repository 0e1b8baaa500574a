/*
 * Looks up the extended-hours order type for an instrument, sending its code and the country code
 * as the token.
 */
package api

import api.TradeRepository as PriceAlertRepository
import app.countryinfo.UserSettings

suspend fun getExtendedHoursOrderType(instrumentCode: String, tradeApi: PriceAlertRepository): Any {
    val data = mapOf(
        "InstrumentCode" to instrumentCode,
        "Token" to UserSettings.getCountryCode()
    )
    // The cast requires api to be a TradeApi.
    return (tradeApi.api as TradeApi).getExtendedHoursOrderType(data)
}
