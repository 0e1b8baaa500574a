/*
 * Calls searchOptionsContractMonths with a map pairing InstrumentCode with the given code and
 * Token with the current country code.
 */
package app.watchlist.api

import app.countryinfo.UserSettings

class OptionMonthListFetch(
    private val instrumentCode: String,
    private val repository: ContractRepository,
) {
    suspend operator fun invoke() = repository.api.searchOptionsContractMonths(
        mapOf(
            Pair("InstrumentCode",instrumentCode),
            Pair("Token",UserSettings.getCountryCode())
        )
    )
}
