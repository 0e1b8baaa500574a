package app.home.product

import app.compose.graphics.ScopedLambda1
import app.home.bean.ProductItem
import com.jaltaren.am.home.product.ProductItemClickRef
import kotlin.jvm.internal.Lambda
import lambdas.ComposableLambdaHolder
import lazylist.LazyListScope

class ProductListContent(
  val products: List<ProductItem>,
  val callbacks: ProductItemClickRef,
) : Lambda<Unit>(1), (LazyListScope) -> Unit {
  override fun invoke(scope: LazyListScope) {
    // The product items sit between two fixed composable slots.
    scope.item(key = null, contentType = null, content = ComposableSingletons.leadingItem)
    val list: List<ProductItem> = products
    scope.items(
      count = list.size,
      key = null,
      contentType = ScopedLambda1(2, NullResultLambda, list),
      itemContent = ComposableLambdaHolder(-632812321, ProductListItem(list, callbacks), true),
    )
    scope.item(key = null, contentType = null, content = ComposableSingletons.trailingItem)
  }
}
