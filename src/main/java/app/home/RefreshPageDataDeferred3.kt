/*
 * When filterLow is true, this suspending task returns fetchPublicForex's result. Otherwise it
 * resubscribes the existing forex symbols and returns true.
 */
package app.home

import kotlinx.coroutines.CoroutineScope

class RefreshPageDataDeferred3(private val viewModel: HomeViewModel) : suspend (CoroutineScope) -> Boolean {
    override suspend fun invoke(scope: CoroutineScope): Boolean =
        if (viewModel.filterLow.value) {
            viewModel.fetchPublicForex()
        } else {
            // An empty symbol list makes no subscribe call.
            if (viewModel.forexSymbols.isNotEmpty()) {
                viewModel.forexSubscriber.subscribe(viewModel.forexSymbols)
            }
            true
        }
}
