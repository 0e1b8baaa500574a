/*
 * Holds one shared composable lambda that draws the more-line drawable as an icon followed by a
 * small spacer, ready to be passed as a slot to other composables.
 */
package app.chart.compose

import androidx.compose.foundation.layout.OooO0o_2 as SizeKt
import androidx.compose.ui.Modifier
import app.block.ComposeSurface.Icon
import kotlin.Unit
import app.compose.joins.INSTANCE
import app.compose.joins.ComposableLambda
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import app.compose.joins.RowLayouts as SpacerLayouts
import app.base.DrawableRes
import app.compose.joins.PainterResources.painterResource
import androidx.compose.runtime.Composer

object MoreLineLambdas {

    /**
     * Created once with the object and shared by every caller, which works because MoreLineIcon
     * holds no state.
     */
    @JvmField
    val moreLineLambda = ComposableLambda(2031069394, MoreLineIcon, false)

    // Draws the "more" icon followed by a small spacer
    object MoreLineIcon : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
        override fun invoke(composer: Composer, changed: Int): Unit {
            // Skips when the caller's flags read 2 under mask 0xB, meaning unchanged, and the
            // composer allows skipping.
            if ((changed and 0xB) == 2 && composer.skipping()) {
                composer.skipToGroupEnd()
            } else {
                composer.startReplaceGroup(-724327821)
                val painter = painterResource(DrawableRes.base_vc_more_line, 0, composer)
                composer.endReplaceGroup()
                val modifier = Modifier.Companion
                // The icon gets a null content description, so accessibility services do not
                // announce it on its own.
                Icon(painter, null, SizeKt.OooOO0(modifier, 22f), 0L, composer, 440, 8)
                SpacerLayouts.Spacer(SizeKt.OooOOO(modifier, 4f), composer)
            }
            return Unit.INSTANCE
        }
    }
}
