/*
 * Passes a changed country code to CountryInfoManager through a suspending send on its
 * dataChannel.
 */
package app.countryinfo

suspend fun emitCountryCodeChanged(countryCode: String) {
    CountryInfoManager.dataChannel.send(countryCode)
}
