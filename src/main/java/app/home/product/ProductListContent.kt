package app.home.product

// pending: uikit: import app.compose.graphics.ScopedLambda1
import app.home.bean.ProductItem
import com.jaltaren.am.home.product.ProductItemClickRef
import kotlin.jvm.internal.Lambda
import app.compose.joins.ComposableLambda as ComposableLambdaHolder
import app.compose.joins.item
import app.compose.joins.items
import androidx.compose.foundation.lazy.LazyListScope

class ProductListContent(
  val products: List<ProductItem>,
  val callbacks: ProductItemClickRef,
) : Lambda<Unit>(1), (LazyListScope) -> Unit {
  override fun invoke(scope: LazyListScope) {
    // The product items sit between two fixed composable slots.
    scope.item(key = null, contentType = null, content = ProductComposableSingletons.itemSpacer24)
    val list: List<ProductItem> = products
    scope.items(
      count = list.size,
      key = null,
      // pending: uikit: contentType = ScopedLambda1(2, NullResultLambda, list),
      contentType = NullResultLambda, // what that lambda answers for each index
      itemContent = ComposableLambdaHolder(-632812321, ProductListItem(list, callbacks), true),
    )
    scope.item(key = null, contentType = null, content = ProductComposableSingletons.itemSpacer4)
  }
}
