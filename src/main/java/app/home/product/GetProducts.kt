package app.home.product

import app.home.api.getProducts
import app.logging2.Logger2
import app.model2.Outcome
import app.model2.toOutcome
import app.util.ClipboardHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

/** Loads the products (api/Home/GetProducts) into [ProductViewModel.uiState], as [GetProductsCoroutine] does. */
suspend fun getProducts(viewModel: ProductViewModel) {
    val repository = viewModel.events
    repository.asFlow { repository.getProducts() }
        .flowOn(Dispatchers.IO)
        .onStart { viewModel.isLoading.emit(false) }
        .onCompletion { viewModel.isLoading.emit(true) }
        .catch { Logger2.error("getProducts error", it) }
        .collect { reply ->
            when (val outcome = reply.toOutcome()) {
                is Outcome.Success -> viewModel.uiState.value = outcome.value.message
                is Outcome.Failure -> {
                    Logger2.error("getProducts fail: " + outcome.msg, outcome.cause)
                    ClipboardHelper.copy(outcome.msg)
                }
            }
        }
}
