/*
 * Suspending task that ignores its scope and returns fetchBanners' result.
 */
package app.home

import kotlinx.coroutines.CoroutineScope

class RefreshPageDataDeferred1(private val viewModel: HomeViewModel) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? =
        viewModel.fetchBanners()
}
