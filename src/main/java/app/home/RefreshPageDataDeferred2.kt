/*
 * Suspending task that fetches information only when filterMedium is true and otherwise reports
 * true.
 */
package app.home

import kotlinx.coroutines.CoroutineScope

class RefreshPageDataDeferred2(private val viewModel: HomeViewModel) : suspend (CoroutineScope) -> Boolean {
    override suspend fun invoke(scope: CoroutineScope): Boolean =
        if (viewModel.filterMedium.value) viewModel.fetchInformation() else true
}
