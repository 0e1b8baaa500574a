/*
 * Calls getFutureInstrumentsByExchange with a map pairing ExchangeCode with the given code and
 * Token with the current country code.
 */
package app.watchlist.api

import app.countryinfo.UserSettings

class FutureInstrumentListFetch(
    private val exchangeCode: String,
    private val repository: ContractRepository,
) {
    suspend operator fun invoke() = repository.api.getFutureInstrumentsByExchange(
        mapOf(
            Pair("ExchangeCode",exchangeCode),
            Pair("Token",UserSettings.getCountryCode())
        )
    )
}
