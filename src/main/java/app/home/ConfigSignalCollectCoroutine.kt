/*
 * Watches the global basic config state until the home fragment is marked loaded, turning each
 * state into an action: success marks it loaded, sets the greeting and refreshes page data;
 * failure copies its message to the clipboard; none starts a config fetch.
 */
package app.home

import app.global.BasicConfigState
import app.global.GlobalValue
import app.logging2.Logger2
import app.seed.FetchBasicConfigWorker
import app.global.AppContext as AppContextHolder
import app.util.ClipboardHelper
import kotlinx.coroutines.CoroutineScope

/**
 * Reacts to basic config signals until the home screen has been loaded once.
 */
class ConfigSignalCollectCoroutine(
    private val homeFragmentHolder: FragmentHolder,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {

        GlobalValue.instance.basicConfigState.collect {

            val fragment = homeFragmentHolder.fragment
            Logger2.log("Home onBaseConfigSignalChange: $it")

            // Once loaded is true, every later state, failures included, is only logged, so the
            // success work runs once per fragment.
            if (fragment.loaded) return@collect

            if (it is BasicConfigState.Success) {
                fragment.loaded = true
                fragment.greeting.value = fragment.buildGreeting()
                fragment.homeViewModel.refreshHomePageData(false)

            }
            if (it is BasicConfigState.Failure) {

                fragment.loaded = false
                ClipboardHelper.copy(it.message)
            }
            if (it is BasicConfigState.None) {
                // no config yet: fetch it
                FetchBasicConfigWorker(AppContextHolder.get(), false).execute()
            }

        }

    }
}
