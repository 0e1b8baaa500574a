/*
 * Lists combo instruments for one exchange; the exchange code is fixed per instance, while the
 * Token value is read on every fetch.
 */
package app.watchlist.api

import app.countryinfo.UserSettings

class SpreadInstrumentListSuspend(
    private val exchangeCode: String,
    private val repository: ContractRepository
) {
    suspend fun fetch() =
        repository.api.getComboInstrumentsByExchange(
            mapOf(
                "ExchangeCode" to exchangeCode,
                "Token" to UserSettings.getCountryCode()
            )
        )
}
