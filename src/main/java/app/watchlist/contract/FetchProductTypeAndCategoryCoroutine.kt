/*
 * Marks loading as Initializing, loads product types then categories, and ends in Finished only
 * when both return true, else Error.
 */
package app.watchlist.contract

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

class FetchProductTypeAndCategoryCoroutine(private val viewModel: ContractViewModel) {
    suspend operator fun invoke(scope: CoroutineScope) {
        viewModel.setLoadState(LoadState.Initializing)
        val typesResult = scope.async { viewModel.loadProductTypes() }
        val typesDeferred = typesResult.await()
        // Launched only after the types result is awaited, so the two loads run one after the
        // other.
        val categoriesDeferred = scope.async { viewModel.loadCategories() }
        val categoriesDeferred1 = categoriesDeferred.await()
        val loadState = if (typesDeferred && categoriesDeferred1) LoadState.Finished else LoadState.Error
        viewModel.setLoadState(loadState)
    }
}
