/*
 * Asks the market API for a chart instrument code, sending the user's country code under the
 * "Token" key together with the given instrument code.
 */
package app.watchlist.api

import app.countryinfo.UserSettings

class ChartInstrumentCodeCoroutine(
    private val repository: MarketRepository,
    private val instrumentCode: String
) {
    suspend operator fun invoke() =
        repository.getMarketApi().getChartInstrumentCode(
            mapOf(
                "Token" to UserSettings.getCountryCode(),
                "InstrumentCode" to instrumentCode
            )
        )
}
