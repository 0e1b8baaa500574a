/*
 * Holds the arguments of a product list screen so that a two-argument composer callback can redraw
 * it later with the same loading state, items, click handler and finish callbacks.
 */
package app.home.product

import androidx.compose.runtime.Composer
import recompose.updateChangedFlags
import app.home.bean.ProductItem
import com.jaltaren.am.home.product.ProductFinishRef
import com.jaltaren.am.home.product.ProductItemClickRef
import kotlin.jvm.internal.Lambda

class ProductListLambda(
    private val loading: Boolean?,
    private val products: List<ProductItem>,
    private val product: ProductItemClickRef,
    private val callbacks: ProductFinishRef,
    private val changed: Int
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        value: Int,
    ) {
        // The incoming value is ignored, and the stored flags get their lowest bit set before they
        // go through updateChangedFlags.
        val flags = updateChangedFlags(changed or 1)
        ProductListScreen(loading, products, product, callbacks, composer, flags)
    }
}
