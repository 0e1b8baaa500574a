/*
 * Holds one shared composable lambda that draws a 20 dp more-line icon tinted from the surrounding
 * content color. The object field wraps the single MoreLineIconContent instance in a
 * ComposableLambda, so every caller reuses the same lambda object. Its invoke loads the painter
 * inside its own replaceable group, reads LocalContentColor from the composer, fades that color
 * and hands painter, size and color to Image.
 */
package app.alert.content

import androidx.compose.foundation.layout.size
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.compose.joins.ComposableLambda
import androidx.compose.ui.graphics.Color as ColorValue
import app.compose.joins.withAlpha
import kotlin.jvm.internal.Lambda
import app.compose.joins.ContentLocals
import app.compose.joins.ImageComponents
import app.base.DrawableRes as Drawables
import app.compose.joins.PainterResources
import androidx.compose.runtime.Composer
import app.compose.joins.ColorSchemeNames as ColorScheme

object ComposableHolder {
    /**
     * Built from the companion's shared instance, so every use of moreLineContent runs the same
     * MoreLineIconContent object.
     */
    @JvmField
    val moreLineContent =
        ComposableLambda(
            361702952,
            MoreLineIconContent.instance,
            false
        )

    class MoreLineIconContent(arity: Int) : Lambda<Unit>(arity), Function2<Composer, Int, Unit> {
        override fun invoke(
            composer: Composer,
            changed: Int
        ): Unit {
            // Skips the whole body when the changed mask matches 2 under 0xb and the composer
            // reports it may skip, leaving the previously drawn icon in place.
            if (changed and 0xb == 2 && composer.skipping) {
                composer.skipToGroupEnd()
                return
            }
            composer.startReplaceableGroup(-724327821)
            val moreLineIcon =
                PainterResources.painterResource(
                    Drawables.base_vc_more_line,
                    0,
                    composer
                )
            composer.endReplaceableGroup()
            val moreLineSize = Modifier.Companion.size(20.dp)
            // The color comes from the composition local in effect where this lambda is invoked,
            // so the icon follows whatever content color the enclosing component provides.
            val moreLineColor = (composer.consume(ContentLocals.LocalContentColor) as ColorValue).value
            val foregroundColorFilter =
                ColorScheme.NoColorMask
            // Keeps the content color but applies alpha 0.7f, so the icon is drawn faded compared
            // with that color.
            val moreLineColorFiltered = ColorValue.withAlpha(0.7f, moreLineColor)
            ImageComponents.Image(
                moreLineIcon,
                null,
                moreLineSize,
                moreLineColorFiltered,
                composer,
                440,
                0
            )
        }

        companion object {
            /**
             * Arity 2 matches the Composer and changed-mask parameters of invoke.
             */
            @JvmField
            val instance = MoreLineIconContent(2)
        }
    }
}
