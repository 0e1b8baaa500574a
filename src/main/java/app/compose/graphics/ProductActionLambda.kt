/*
 * Two zero-argument actions behind one Function0. Case 0 pastes through the text selection manager
 * and then closes the context menu. Any other index passes the captured ProductItem to the click
 * handler.
 */
package app.compose.graphics

import app.home.bean.ProductItem
import app.ui.focus.ContextMenuState
import com.jaltaren.am.home.product.ProductItemClickRef
import kotlin.jvm.internal.Lambda

class ProductActionLambda(
    @JvmField val caseIndex: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?
) : Lambda<Any?>(0), Function0<Any?> {

    override fun invoke(): Any? {
        return when (caseIndex) {
            0 -> {
                (second as TextSelectionManager).paste()
                (first as ContextMenuState).status.value = ContextMenuState.Status.Closed
                Unit
            }
            else -> {
                (first as ProductItemClickRef).invoke(second as ProductItem)
                Unit
            }
        }
    }
}
