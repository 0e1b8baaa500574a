/*
 * Runs a three-argument composable callback chosen by tag. Tag 0 remembers a ComposeLambdaHolder
 * for a function target. Tag 1 renders a product list inside a lazy item, and any other tag
 * renders an icon button in a centered top app bar. Tags 0 and 2 share one remember pattern inside
 * a replaceable group that must be ended before returning. That pattern checks changed(target),
 * reads rememberedValue, and stores a new value when the key changed or nothing was stored yet.
 */
package app.ui.compose

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.home.list.ProductListState
import app.ui.action.ActionLambda
import app.ui.dialog.ButtonsKt
import app.ui.dialog.ItemListKt
import app.ui.lazy.ItemScope
import com.jaltaren.am.profile.SaveNotificationFunction
import kotlin.jvm.internal.Lambda

class ComposeSwitchLambda(
    val target: Any?,
    val tag: Int
) : Lambda<Any?>(3),
    Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?
    ): Any? {
        when (tag) {
            0 -> {
                val `$this$composed` = p1 as Modifier
                val `$composer` = p2 as Composer
                val `$changed` = (p3 as Number).toInt()
                `$composer`.startReplaceableGroup(-1608161351)
                val pType = target as Function1<*, *>
                var invalid =
                    `$composer`.changed(pType)
                var remembered: Any? = `$composer`.rememberedValue()
                // Composer.Empty marks the first composition, when nothing is stored yet;
                // changed(pType) forces a new holder when a different function arrives.
                if (invalid || remembered === Composer.Empty) {
                    val value = ComposeLambdaHolder(pType)
                    `$composer`.updateRememberedValue(value)
                    remembered = value
                }
                remembered as ComposeLambdaHolder
                `$composer`.endReplaceableGroup()
                return remembered
            }

            1 -> {
                val `$this$item` = p1 as ItemScope
                val `$composer` = p2 as Composer
                val `$changed` = (p3 as Number).toInt()
                // Content is emitted unless the masked flags equal 16 and the composer is
                // skipping.
                if (`$changed` and 81 != 16 || !`$composer`.skipping) {
                    val products = target as ProductListState
                    // ActionLambda with tag 0 wraps the same ProductListState and is passed as the
                    // list's callback.
                    ItemListKt.itemList(products.items(),
                        ActionLambda(products, 0), `$composer`, 8
                    )
                } else {
                    `$composer`.skipToGroupEnd()
                }
                return Unit
            }

            else -> {
                val `$this$CenterTopAppBar` = p1 as CenterTopAppBarScope
                val `$composer` = p2 as Composer
                val `$changed` = (p3 as Number).toInt()
                if (`$changed` and 81 != 16 || !`$composer`.skipping) {
                    `$composer`.startReplaceableGroup(-337148675)
                    val pType = target as SaveNotificationFunction
                    var invalid =
                        `$composer`.changed(pType)
                    var remembered: Any? = `$composer`.rememberedValue()
                    if (invalid || remembered === Composer.Empty) {
                        val view = ActionLambda(
                            pType, 1
                        )
                        `$composer`.updateRememberedValue(view)
                        remembered = view
                    }
                    // Because the ActionLambda is remembered per SaveNotificationFunction,
                    // iconButton receives the same onClick instance until the target changes.
                    val onClick = remembered as Function0<*>
                    `$composer`.endReplaceableGroup()
                    ButtonsKt.iconButton(onClick, null,
                        false, null, `$composer`, 0, 14
                    )
                } else {
                    `$composer`.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
