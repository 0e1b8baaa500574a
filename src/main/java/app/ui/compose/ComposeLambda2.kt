/*
 * Runs one two-argument callback whose behaviour is chosen by tag, with target cast to whatever
 * that branch needs. Tag 0 aligns a packed size through a BoxAligner. Tag 1 derives a pivot from
 * two rectangles and writes it into a MutableState. Tags 2 to 4 emit composable content, and every
 * other tag stores a location code and name on a LocationViewModel. The call site must pair each
 * tag with the right target and argument types.
 */
package app.ui.compose

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import app.alert.content.ComposeWidgetsKt
import alert.bean.PriceAlertHistoryBean
import app.debug.HomePmpPopAction
import app.home.product.ProductComposableSingletons
import app.home.product.ProductComposeLambda
import app.login.LocationViewModel
import app.theme.BoxAligner
import app.ui.dialog.AppBarKt
import app.ui.dialog.ButtonsKt
import app.ui.geometry.OffsetDelegate
import app.ui.lambda.ComposableLambdas
import app.ui.pivot.FractionOffset
import app.ui.unit.IntBounds
import app.ui.unit.LayoutDirectionValue
import app.ui.unit.PackedOffset
import app.ui.unit.TimestampHolder
import com.jaltaren.am.home.product.ProductFinishRef
import kotlin.jvm.internal.Lambda

/**
 * target and tag are fixed at construction; a mismatched pair fails with ClassCastException only
 * when invoke runs.
 */
class ComposeLambda2(
        val target: Any?,
        val tag: Int
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (tag) {
            0 -> {
            // Alignment runs from 0L to the packed size for the given layout direction, so the
            // result is the aligner's position within that size.
            val size = (p1 as TimestampHolder).packedValue
            val direction = p2 as LayoutDirectionValue
            return PackedOffset(
                (target as BoxAligner).align(
                        0L,
                    size,
                    direction
                )
            )
        }
             1 -> {
            val bounds = p1 as IntBounds
            val anchorBounds = p2 as IntBounds
            // 按两矩形重叠区域的中心计算相对 anchorBounds 的比例
            var pivotY = 1.0f
            val pivotX: Float
            // An anchor starting at or beyond bounds.right gives 0, one ending at or before
            // bounds.left gives 1, and a zero-width anchor gives 0 so nothing divides by zero.
            if (anchorBounds.left < bounds.right) {
                if (anchorBounds.right <= bounds.left) {
                    pivotX = 1.0f
                } else if (anchorBounds.width() != 0) {
                    val start = maxOf(bounds.left, anchorBounds.left)
                    // Example: bounds 0..100 and anchor 50..150 give start 50, overlap end 100,
                    // midpoint (100 + 50) / 2 = 75, and (75 - 50) / 100 = 0.25; the midpoint is
                    // truncated by integer division before the Float conversion.
                    pivotX = ((minOf(bounds.right, anchorBounds.right) + start) / 2 - anchorBounds.left).toFloat() / anchorBounds.width()
                } else {
                    pivotX = 0.0f
                }
            } else {
                pivotX = 0.0f
            }
            // The vertical rule mirrors the horizontal one: an anchor below bounds gives 0, an
            // anchor above keeps the default 1, and zero height gives 0.
            if (anchorBounds.top < bounds.bottom) {
                if (anchorBounds.bottom > bounds.top) {
                    if (anchorBounds.height() != 0) {
                        val start = maxOf(bounds.top, anchorBounds.top)
                        pivotY = ((minOf(bounds.bottom, anchorBounds.bottom) + start) / 2 - anchorBounds.top).toFloat() / anchorBounds.height()
                    } else {
                        pivotY = 0.0f
                    }
                }
            } else {
                pivotY = 0.0f
            }
            (target as MutableState<Any?>).value =
                FractionOffset(
                    OffsetDelegate.getValueFrom(
                        pivotX,
                        pivotY
                    )
                )
            return Unit
        }
              2 -> {
            val `$composer` = p1 as Composer
            val `$force` = (p2 as Number).toInt()
            // Content is emitted unless the masked flags equal 2 and the composer is skipping, in
            // which case skipToGroupEnd skips the group; tags 3 and 4 use the same check.
            if (`$force` and 11 != 2 || !`$composer`.skipping) {
                ButtonsKt.actionButton(
                    0,
                    null,
                    `$composer`,
                    target as HomePmpPopAction?,
                    false
                )
            } else {
                `$composer`.skipToGroupEnd()
            }
            return Unit
        }
             3 -> {
            val `$composer` = p1 as Composer
            val `$force` = (p2 as Number).toInt()
            if (`$force` and 11 != 2 || !`$composer`.skipping) {
                val dataItem =
                    target as PriceAlertHistoryBean
                ComposeWidgetsKt.ContentBox(
                    dataItem.productDesc,
                    dataItem.describeAlert(),
                    `$composer`,
                    0
                )
            } else {
                `$composer`.skipToGroupEnd()
            }
            return Unit
        }
             4 -> {
            val `$composer` = p1 as Composer
            val `$force` = (p2 as Number).toInt()
            if (`$force` and 11 != 2 || !`$composer`.skipping) {
                // The app bar gets the shared productListLambda first and, third, a
                // ProductComposeLambda with tag 0 wrapping target, obtained through
                // ComposableLambdas.rememberLambda.
                AppBarKt.appBar(
                    ProductComposableSingletons.productListLambda,
                    null,
                    ComposableLambdas.rememberLambda(
                        78790006,
                        ProductComposeLambda(
                            target as ProductFinishRef?, 0
                        ),
                        `$composer`
                    ),
                    null,
                    0L, 0L, 0L, 0L,
                    0.0f, 0.0f,
                    `$composer`,
                    390,
                    1018
                )
            } else {
                `$composer`.skipToGroupEnd()
            }
            return Unit
        }
             else -> {
            // Every tag other than 0 to 4 lands here and expects two Strings; the code goes into
            // locationCodeState.value first, then the name into selectedLocationName.
            val code = p1 as String
            val name = p2 as String
            val viewModel =
                target as LocationViewModel
            viewModel.locationCodeState.value = code
            viewModel.selectedLocationName =
                name
            return  Unit
        }
        }
    }
}
