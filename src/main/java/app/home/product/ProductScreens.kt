/*
 * Builds the product UI from composable pieces: a single item becomes a card with horizontal
 * padding, and the list screen becomes a scaffold whose top bar and body come from separate
 * builders.
 */
package app.home.product

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.block.ScaffoldList
import app.home.bean.ProductItem
import app.ui.dialog.Card
import com.jaltaren.am.home.product.ProductFinishRef
import com.jaltaren.am.home.product.ProductItemClickRef

@Composable
fun ProductCard(product: ProductItem, onClick: ProductItemClickRef) {
    Card(modifier = Modifier.padding(horizontal = 16.dp)) {
        // ProductCardContent returns a callable, which runs inside the card's scope with the
        // current composer and zero change flags.
        ProductCardContent(onClick,product)(this, currentComposer, 0)
    }
}
@Composable
fun ProductListScreen(
    loading: Boolean?,
    products: List<ProductItem>,
    onClick: ProductItemClickRef,
    callbacks: ProductFinishRef,
) {
    // The scaffold passes its content parameter through to the builder made from loading, products
    // and onClick.
    ScaffoldList(topBar = { ProductListTopBar(callbacks) }, content = { ProductScreenContent(loading,products,onClick)(it, currentComposer, 0) } )
}
