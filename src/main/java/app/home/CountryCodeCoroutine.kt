/*
 * Collects country codes derived from the country info data channel and refreshes the current home
 * fragment's page data for each non-empty one.
 */
package app.home

import app.countryinfo.CountryInfoManager
import app.flow.FlowUtils
import app.logging2.Logger2
import kotlinx.coroutines.CoroutineScope

/**
 * Refreshes the home page data when a non-empty country code arrives.
 */
class CountryCodeCoroutine(
    private val homeFragmentHolder: FragmentHolder,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        FlowUtils.countryFlow(FlowUtils.asFlow(CountryInfoManager.dataChannel)).collect {

            Logger2.log("Home onCountryCodeChange: $it")

            // Empty codes are logged but skipped, so no refresh runs without a country.
            if (it.isNotEmpty()) {

                homeFragmentHolder.fragment.homeViewModel.refreshHomePageData(false)
            }


        }
    }
}
