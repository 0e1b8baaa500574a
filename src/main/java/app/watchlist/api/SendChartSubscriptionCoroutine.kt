/*
 * Sends a chart subscription for a series code to the market API, passing the user's country code
 * under the "Token" key.
 */
package app.watchlist.api

import app.countryinfo.UserSettings

class SendChartSubscriptionCoroutine(
    private val repository: MarketRepository,
    private val seriesCode: String
) {
    suspend operator fun invoke() =
        repository.getMarketApi().sendChartSubscription(
            mapOf(
                "Token" to UserSettings.getCountryCode(),
                "SeriesCode" to seriesCode
            )
        )
}
