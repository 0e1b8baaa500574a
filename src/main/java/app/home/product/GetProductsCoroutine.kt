package app.home.product

import app.compose.graphics.TextJoiner
import app.home.bean.ProductBean
import app.home.bean.ProductItem
import app.logging2.Logger2
import app.model2.Outcome
import app.util.ClipboardHelper
import datasource.FetchProducts
import flow.CatchFlow
import flow.Flow
import flow.FlowCollector
import flow.OnCompletionFlow
import flow.OnStartFlow
import operators.flowOn
import support.CoroutineScope
import support.Dispatchers

class GetProductsCoroutine(
  val viewModel: ProductViewModel,
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    val repository = viewModel.events
    val flow: Flow<Outcome> = repository
      .asFlow(FetchProducts(repository, null))
      .flowOn(Dispatchers.IO)
    val startingFlow: Flow<Outcome> = OnStartFlow(
      SetLoadingFalse(viewModel = viewModel),
      flow,
    )
    val completingFlow: Flow<Outcome> = OnCompletionFlow(
      startingFlow,
      SetLoadingTrue(viewModel = viewModel),
    )
    val logErrorFlow: Flow<Outcome> = CatchFlow(completingFlow, LogProductsError())
    logErrorFlow.collect(collector = ResponseMappingCollector(ProductsCollector(viewModel = viewModel)))
  }

  class SetLoadingFalse(
    val viewModel: ProductViewModel,
  ) : suspend (FlowCollector<Outcome>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Outcome>) {
      viewModel.isLoading.emit(value = false)
    }
  }

  class SetLoadingTrue(
    val viewModel: ProductViewModel,
  ) : suspend (FlowCollector<Outcome>, Throwable?) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Outcome>, cause: Throwable?) {
      viewModel.isLoading.emit(value = true)
    }
  }

  class LogProductsError : suspend (FlowCollector<Outcome>, Throwable) -> Unit {
    var error: Throwable? = null

    override suspend fun invoke(collector: FlowCollector<Outcome>, cause: Throwable) {
      error = cause
      Logger2.error("getProducts error", cause)
    }
  }

  class ProductsCollector(
    val viewModel: ProductViewModel,
  ) : FlowCollector<Outcome> {
    override suspend fun emit(value: Outcome) {
      if (value is Outcome.Success) {
        val products: List<ProductItem> = (value.value as ProductBean).message
        viewModel.uiState.value = products
      }
      if (value is Outcome.Failure) {
        val error: String = value.msg
        Logger2.error(TextJoiner.join("getProducts fail: ", error), value.cause)
        ClipboardHelper.copy(error)
      }
    }
  }
}
