/*
 * Republishes CountryInfoManager's currently selected country on its dataFlow, suspending until
 * the emit returns.
 */
package app.countryinfo

suspend fun emitCountryInfoChanged() {
    CountryInfoManager.dataFlow.emit(CountryInfoManager.getSelectedCountry())
}
