/*
 * Renders one row of a lazy list by looking up the product at the given index and drawing a
 * ProductCard with the shared click callbacks, skipping when nothing changed.
 */
package app.home.product

import app.home.bean.ProductItem
import com.jaltaren.am.home.product.ProductItemClickRef
import kotlin.jvm.internal.Lambda
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer

class ProductListItem(
  val items: List<ProductItem>,
  val callbacks: ProductItemClickRef,
) : Lambda<Unit>(4), (LazyItemScope, Int, Composer, Int) -> Unit {
  override fun invoke(
    scope: LazyItemScope,
    index: Int,
    composer: Composer,
    changed: Int,
  ) {
    var dirty: Int = changed
    if (changed and 6 == 0) {
      dirty = changed or if (composer.changed(value = scope)) 4 else 2
    }
    if (changed and 48 == 0) {
      dirty = dirty or if (composer.changed(value = index)) 32 else 16
    }
    // 147 masks bits 1, 2, 16 and 128. For example, changed 128 with scope and index both
    // unchanged gives dirty 146, so a skipping composer skips the row.
    if (dirty and 147 != 146 || !composer.skipping) {
      val item: ProductItem = items[index]
      composer.startReplaceableGroup(1228735833)
      ProductCard(item, callbacks, composer, 8)
      composer.endReplaceableGroup()
    } else {
      composer.skipToGroupEnd()
    }
  }
}
