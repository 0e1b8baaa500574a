/*
 * Holds four prebuilt composable lambdas for the quantity controls: a repeat label and three icons
 * for minus, plus and a down arrow. Each icon loads its vector inside its own replaceable group.
 * It is then drawn at InnerPadding.iconSize and tinted with the LocalContentColor current at that
 * point. The arrow also logs that colour before drawing. All four take no receiver and share the
 * 0xB against 2 skip test, skipping their group when nothing needs redrawing.
 */
package app.alert.content

import androidx.compose.ui.Modifier
import app.amend.TradeParamFields
import app.block.ComposeSurface.Icon
import androidx.compose.material3.LocalContentColor
import app.block.Text
import app.base.DrawableRes as Drawables
import androidx.compose.ui.graphics.Color
import app.compose.joins.ComposableLambda
import app.logging2.Logger2 as AppLog
import resources.StringResources
import androidx.compose.runtime.Composer
import app.compose.joins.VectorResources
import app.trade.ui3.InnerPadding

object TradeQuantityComposables {
    /**
     * A text-only label, with bits 1 through 16 of the mask 131070 defaulting every argument after
     * the text.
     */
    @JvmField
    val repeatComposable = ComposableLambda(969938348, { composer: Composer, changed: Int ->
        if (changed and 0xb != 2 || !composer.skipping) {
            Text(
                StringResources.stringResource(TradeParamFields.td_alert_repeat, composer),
                null,
                0L,
                0L,
                null,
                null,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                null,
                composer,
                0,
                0,
                131070
            )
        } else {
            // Keeps the earlier label when the flags allow a skip.
            composer.skipToGroupEnd()
        }
    }, false)

    @JvmField
    val vcMinusComposable = ComposableLambda(1629694852, { composer: Composer, changed: Int ->
        if (changed and 0xb != 2 || !composer.skipping) {
            // Wrapping the resource load in its own group keeps its slots separate from the Icon
            // call that follows.
            composer.startReplaceableGroup(-1223712666)
            val imageVector = VectorResources.vectorResource(Drawables.base_vc_minus, 0, composer)
            composer.endReplaceableGroup()
            // The tint is read from LocalContentColor at draw time, so the icon follows whatever
            // content colour its caller provides.
            Icon(
                imageVector,
                null,
                androidx.compose.foundation.layout.OooO0o_2.OooOO0(
                    Modifier,
                    InnerPadding.iconSize
                ),
                composer.consume(LocalContentColor) as Color,
                composer,
                440, 0
            )
        } else {
            // Skips the minus icon when the flags allow it.
            composer.skipToGroupEnd()
        }
    }, false)

    @JvmField
    val vcPlusComposable = ComposableLambda(-2009347667, { composer: Composer, changed: Int ->
        if (changed and 0xb != 2 || !composer.skipping) {
            // This group has its own key, separate from the minus icon's resource group.
            composer.startReplaceableGroup(1804753570)
            val imageVector = VectorResources.vectorResource(Drawables.base_vc_plus, 0, composer)
            composer.endReplaceableGroup()
            // Drawn the same way as the minus icon, with only the vector differing.
            Icon(
                imageVector,
                null,
                androidx.compose.foundation.layout.OooO0o_2.OooOO0(
                    Modifier,
                    InnerPadding.iconSize
                ),
                composer.consume(LocalContentColor) as Color,
                composer,
                440, 0
            )
        } else {
            // Skips the plus icon when the flags allow it.
            composer.skipToGroupEnd()
        }
    }, false)

    @JvmField
    val arrowDownComposable = ComposableLambda(978964397, { composer: Composer, changed: Int ->
        if (changed and 0xb != 2 || !composer.skipping) {
            // This read exists only for the log line below, and the Icon reads the same local
            // again for its tint.
            val iconColor = composer.consume(LocalContentColor) as Color
            // Logs both the raw colour value and its string form each time this lambda draws.
            AppLog.debug("iconColor: ${iconColor.value}, $iconColor")
            composer.startReplaceableGroup(1241293611)
            val imageVector = VectorResources.vectorResource(Drawables.base_vc_arrow_down, 0, composer)
            composer.endReplaceableGroup()
            // Sized and tinted like the minus and plus icons.
            Icon(
                imageVector,
                null,
                androidx.compose.foundation.layout.OooO0o_2.OooOO0(
                    Modifier,
                    InnerPadding.iconSize
                ),
                composer.consume(LocalContentColor) as Color,
                composer,
                440, 0
            )
        } else {
            // Skips the arrow, so no log line is written on that pass.
            composer.skipToGroupEnd()
        }
    }, false)

}
