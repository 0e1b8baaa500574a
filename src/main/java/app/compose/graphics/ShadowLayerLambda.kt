/*
 * Six single-argument callbacks behind one Function1, chosen by caseIndex, with the captured
 * object held in element. Case 0 rewraps an offset produced by a supplier. Case 1 copies shadow
 * settings onto a graphics layer. Case 2 emits alert rows plus a footer into a lazy list. Case 3
 * selects a share count. Case 4 fires an action only on true. Any other index performs haptic
 * feedback with argument 0.
 */
package app.compose.graphics

import androidx.compose.ui.draw.ShadowGraphicsLayerElement
import app.alert.ui.AlertItemContent
import app.alert.ui.PriceAlertPaddingLambdas
import app.collections.ActionVector
import app.haptics.HapticFeedbackListener
import app.ui.common.IndexedItemLambda
import androidx.compose.runtime.internal.ComposableLambda
import app.ui.geometry.PointOffset
import app.ui.layer.LayerScope
import app.ui.lazy.LazyListScope
import com.jaltaren.am.profile.OrderTypeAllFunction
import kotlin.jvm.internal.Lambda
import trade.delegate.TradeDelegateShares

class ShadowLayerLambda(
    @JvmField val element: Any?,
    @JvmField val caseIndex: Int
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    override fun invoke(arg: Any?): Any? {
        return when (caseIndex) {
            0 -> {
                // arg is ignored here, and the packed long from the supplier is wrapped in a fresh
                // PointOffset.
                val packed = ((element as Function0<*>).invoke() as PointOffset).packed
                PointOffset(packed)
            }
            1 -> {
                val layer = arg as LayerScope
                val layerElement = element as ShadowGraphicsLayerElement
                // Elevation is converted to pixels through the layer's own toPx before it is
                // assigned.
                layer.shadowElevation = layer.toPx(layerElement.elevation)
                layer.shape = layerElement.shape
                layer.clip = layerElement.clip
                layer.ambientShadowColor = layerElement.ambientColor
                layer.spotShadowColor = layerElement.spotColor
                Unit
            }
            2 -> {
                val scope = arg as LazyListScope
                val items = element as ActionVector<*>
                val size = items.size
                val contentType = IndexedItemLambda(items, 2)
                val content = AlertItemContent(items)
                scope.items(size, null, contentType, ComposableLambda(-1091073711, content, true))
                // The footer is added after all alert rows, so it always sits last in the list.
                scope.item(null, null, PriceAlertPaddingLambdas.footer)
                Unit
            }
            3 -> {
                (element as TradeDelegateShares).selectShares((arg as Number).toInt())
                Unit
            }
            4 -> {
                // false does nothing. A non-Boolean arg makes the cast throw.
                if (arg as Boolean) {
                    (element as OrderTypeAllFunction).invoke()
                }
                Unit
            }
            else -> {
                (element as HapticFeedbackListener).perform(0)
                Unit
            }
        }
    }
}
