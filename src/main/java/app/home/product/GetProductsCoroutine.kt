/*
 * Loads products off the main thread and pushes them into the view model: the repository flow runs
 * on Dispatchers.IO, is wrapped in start, completion and catch stages, and is collected through
 * ResponseMappingCollector into ProductsCollector. The start stage emits false to
 * viewModel.isLoading and the completion stage emits true. LogProductsError logs any cause handed
 * to the catch stage. ProductsCollector writes successful product lists to uiState and logs
 * failures.
 */
package app.home.product

import app.compose.joins.TextJoin as TextJoiner
import app.home.bean.ProductBean
import app.home.bean.ProductItem
import app.model2.ResultBean
import app.logging2.Logger2
import app.model2.Outcome
import app.util.ClipboardHelper
import app.home.product.FetchProducts
import app.compose.joins.CatchFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.compose.joins.OnCompletionFlow
import app.compose.joins.OnStartFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

class GetProductsCoroutine(
  val viewModel: ProductViewModel,
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    val repository = viewModel.events
    // flowOn affects only the upstream, so the repository work runs on IO while the wrapping
    // stages and the collection stay in the caller's context.
    val flow: Flow<ResultBean<ProductBean>> = repository
      .asFlow(FetchProducts(repository, null))
      .flowOn(Dispatchers.IO)
    val startingFlow: Flow<ResultBean<ProductBean>> = OnStartFlow(
      SetLoadingFalse(viewModel = viewModel),
      flow,
    )
    val completingFlow: Flow<ResultBean<ProductBean>> = OnCompletionFlow(
      startingFlow,
      SetLoadingTrue(viewModel = viewModel),
    )
    // LogProductsError takes a non-null Throwable, which is the shape a catch handler receives,
    // and it is placed outermost around the completion and start stages.
    val logErrorFlow: Flow<ResultBean<ProductBean>> = CatchFlow(completingFlow, LogProductsError())
    logErrorFlow.collect(collector = ResponseMappingCollector(ProductsCollector(viewModel = viewModel)))
  }

  class SetLoadingFalse(
    val viewModel: ProductViewModel,
  ) : suspend (FlowCollector<ResultBean<ProductBean>>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<ResultBean<ProductBean>>) {
      viewModel.isLoading.emit(value = false)
    }
  }

  class SetLoadingTrue(
    val viewModel: ProductViewModel,
  ) : suspend (FlowCollector<ResultBean<ProductBean>>, Throwable?) -> Unit {
    override suspend fun invoke(collector: FlowCollector<ResultBean<ProductBean>>, cause: Throwable?) {
      viewModel.isLoading.emit(value = true)
    }
  }

  class LogProductsError : suspend (FlowCollector<ResultBean<ProductBean>>, Throwable) -> Unit {
    var error: Throwable? = null

    /**
     * Stores the cause, replacing any earlier one, and then logs it.
     */
    override suspend fun invoke(collector: FlowCollector<ResultBean<ProductBean>>, cause: Throwable) {
      error = cause
      Logger2.error("getProducts error", cause)
    }
  }

  class ProductsCollector(
    val viewModel: ProductViewModel,
  ) : FlowCollector<Outcome<ProductBean>> {
    /**
     * Success and Failure are checked separately, so any other Outcome passes through with no
     * effect.
     */
    override suspend fun emit(value: Outcome<ProductBean>) {
      if (value is Outcome.Success) {
        val products: List<ProductItem> = (value.value as ProductBean).message
        viewModel.uiState.value = products
      }
      if (value is Outcome.Failure) {
        val error: String = value.msg
        Logger2.error(TextJoiner.join("getProducts fail: ", error), value.cause)
        // The failure message is copied to the clipboard as well as logged.
        ClipboardHelper.copy(error)
      }
    }
  }
}
