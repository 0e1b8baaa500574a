/*
 * Replays ProductCard for index 0 or ScreenContent for any other index. It takes the composer from
 * p1 and sets bit 0 of the stored flags before passing them through updateChangedFlags.
 */
package app.home.product

import app.home.bean.ProductItem
import com.jaltaren.am.home.product.ProductItemClickRef
import recompose.updateChangedFlags
import kotlin.jvm.internal.Lambda
import navstate.ScreenState
import androidx.compose.runtime.Composer as UiComposer
import screenmodel.ScreenModel
import screens.ScreenContent

// Restart block shared by two composables; `index` selects which one is recomposed.
class ProductScreenLambda(
    @JvmField val first: Any?,
    @JvmField val changed: Int,
    @JvmField val index: Int,
    @JvmField val second: Any?
) : Lambda<Any?>(2), (Any?, Any?) -> Any? {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as UiComposer
        when (index) {
            0 -> {
                val flags = updateChangedFlags(changed or 1)
                // The constructor order is first, changed, index, second, unlike
                // WatchlistPanelLambda's. For index 0, first must be the ProductItem and second
                // the ProductItemClickRef, or the casts throw.
                val handler = second as ProductItemClickRef
                ProductCard(first as ProductItem, handler, composer, flags)
            }
            else -> {
                val flags = updateChangedFlags(changed or 1)
                ScreenContent(first as ScreenState, second as ScreenModel, composer, flags)
            }
        }
        return Unit
    }
}
