package app.home.product

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import app.home.bean.ProductItem
import app.ui.dialog.TopBar
import com.jaltaren.am.home.product.ProductFinishRef
import com.jaltaren.am.home.product.ProductItemClickRef

/** The products page's bar: its title and the back button (as the app bar's lowered call has them). */
@Composable
fun ProductListTopBar(callbacks: ProductFinishRef) = TopBar(
    ProductComposableSingletons.products, null, ProductComposeLambda(callbacks, 0), null, 0L, 0L, 0L, 0L, 0f, 0f,
    currentComposer, 390, 1018,
)

/** [ProductCard] and [ProductListScreen] as their lowered callers call them, with the composer. */
@JvmName("ProductCardLowered")
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
fun ProductCard(product: ProductItem, onClick: ProductItemClickRef, composer: Composer, changed: Int) =
    (@Composable { ProductCard(product, onClick) } as (Composer, Int) -> Unit)(composer, 0)

@JvmName("ProductListScreenLowered")
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
fun ProductListScreen(
    loading: Boolean?, products: List<ProductItem>, onClick: ProductItemClickRef, callbacks: ProductFinishRef, composer: Composer, changed: Int,
) = (@Composable { ProductListScreen(loading, products, onClick, callbacks) } as (Composer, Int) -> Unit)(composer, 0)
