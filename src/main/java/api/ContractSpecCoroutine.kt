/*
 * Requests a contract spec for a series code, sending the user's country code under the "Token"
 * key.
 */
package api

import app.countryinfo.UserSettings

suspend fun getContractSpec(seriesCode: String, repository: ContractRepository): Any? {
    val selectedRepository = repository
    val data = mapOf(
        "SeriesCode" to seriesCode,
        "Token" to UserSettings.getCountryCode()
    )
    val api = selectedRepository.contractApi
    return api.getContractSpecBySeriesCode(data)
}
