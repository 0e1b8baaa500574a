/*
 * Provides two shared composable lambdas for lazy list content. One emits a fixed 20 dp vertical
 * spacer as a list item. The other draws a 16 dp dot icon tinted from the current content color.
 * Each lambda object is wrapped once in a ComposableLambda field, so callers reuse a single
 * instance instead of building one per composition. Both bodies emit their content only when the
 * change flags or the composer's skipping state require it, and otherwise skip to the end of the
 * current group.
 */
package app.order.ui

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.base.DrawableRes
import app.block.ComposeSurface
import app.block.ContentColorLocal
import kotlin.jvm.functions.Function2
import kotlin.jvm.functions.Function3
import app.colors.ColorValue
import androidx.compose.ui.graphics.Color
import composition.ComposableLambdaInstance as ComposableLambda
import layouts.SpacerLayouts
import lazylist.LazyItemScope
import painter.PainterResources
import resids.ResourceIds
import androidx.compose.runtime.Composer
import kotlin.jvm.internal.Lambda

object ItemComposables {

    /**
     * The shared wrapper around SpacerItemLambda, with a fixed integer key for this wrapper.
     */
    @JvmField
    val spacerItemLambda = ComposableLambda(
        607568528,
        SpacerItemLambda,
        false,
    )

    @JvmField
    val indicatorItemLambda = ComposableLambda(
        158534638,
        IndicatorItemLambda,
        false,
    )

    /**
     * Takes the lazy item scope, the composer and the change flags, the three arguments of lazy
     * item content.
     */
    object SpacerItemLambda : Lambda<Unit>(3), Function3<LazyItemScope, Composer, Int, Unit> {
        override fun invoke(item: LazyItemScope, composer: Composer, changed: Int) {
            // Content is emitted unless nothing changed and the composer may skip
            if ((changed and 81) != 16 || !composer.skipping) {
                // The scope argument is never read, so every item rendered by this lambda is the
                // same 20 dp gap.
                SpacerLayouts.Spacer(
                    Modifier.height(20.dp),
                    composer,
                )
            } else {
                composer.skipToGroupEnd()
            }
        }
    }

    object IndicatorItemLambda : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
        override fun invoke(composer: Composer, changed: Int) {

            if ((changed and 11) != 2 || !composer.skipping) {
                // The painter lookup sits in its own replaceable group, so it must stay paired
                // with the endReplaceableGroup call below.
                composer.startReplaceableGroup(-1000899230)
                val moreDotPainter = PainterResources.painterResource(
                    DrawableRes.base_vc_more_dot,
                    0,
                    composer,
                )
                composer.endReplaceableGroup()

                // Reads the ambient content color from the composition local and passes its packed
                // value to the alpha helper as a Long.
                val argb = (composer.consume(ContentColorLocal.key)
                        as Color).value.toLong()
                val iconTintId = ResourceIds.iconTint

                // The tint is the inherited content color at 0.7 alpha, so the icon follows
                // whatever color the parent sets.
                val iconColor = ColorValue.withAlpha(0.7f, argb)

                ComposeSurface.Icon(
                    moreDotPainter,
                    null,
                    Modifier.size(16.dp),
                    iconColor,
                    composer,
                    440,
                    0,
                )
            } else {
                composer.skipToGroupEnd()
            }
        }
    }
}
