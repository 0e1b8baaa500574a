/*
 * Mirrors the global loading flag into the home fragment's banner items, replacing them on every
 * emission.
 */
package app.home

import app.global.GlobalValue
import kotlinx.coroutines.CoroutineScope

/**
 * Updates the banner items from the loading state.
 */
class CodeListCoroutine(
    private val homeFragmentHolder: FragmentHolder,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        GlobalValue.instance.loading.collect {
            // True gives the one-element list [6]; false clears the banners with an empty list.
            val codeList = if (it) listOf(6) else listOf()
            homeFragmentHolder.fragment.bannerItems.value = codeList
        }
    }
}
