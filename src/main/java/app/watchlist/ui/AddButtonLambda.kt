/*
 * Draws the content of an add button: a plus icon tinted from the ambient content color at the
 * given alpha, then Spacing.Divider with a 4f modifier, then the wt_add label.
 */
package app.watchlist.ui

import app.base.DrawableRes
import app.block.ComposeSurface
import app.block.ContentColorKey
import app.block.TextKt.Text as DialogText
import app.watchlist.WatchlistStringRes
import androidx.compose.foundation.layout.OooO0o_2
import androidx.compose.ui.Modifier
import app.colors.ColorValue
import androidx.compose.ui.graphics.Color
import kotlin.jvm.internal.Lambda
import layout.ButtonScope
import layout.Spacing
import platform.stringResource
import androidx.compose.runtime.Composer
import vector.vectorResource

class AddButtonLambda(
    val alpha: Float,
) :
    Lambda<Unit>(3), Function3<ButtonScope, Composer, Int, Unit> {

    override fun invoke(
        p1: ButtonScope,
        p2: Composer,
        p3: Int,
    ) {
        val c = p2
        // When the change flags masked with 0x51 equal 16 and the composer is skipping, the whole
        // body is skipped and the earlier output is kept. Any other flag value redraws it.
        if ((p3 and 0x51) == 16 && c.skipping) {
            c.skipToGroupEnd()
        } else {
            c.startReplaceableGroup(1804753570)
            // The vector lookup runs inside its own replaceable group with a fixed key, opened and
            // closed around just this call.
            val painter = vectorResource(DrawableRes.base_vc_plus, 0, c)
            c.endReplaceableGroup()
            // The tint is the LocalContentColor read from the composer, passed with the alpha
            // field through ColorValue.withAlpha.
            ComposeSurface.Icon(
                painter,
                null,
                OooO0o_2.OooOO0(Modifier, 13f),
                ColorValue.withAlpha(
                    alpha,
                    (c.consume(ContentColorKey.LocalContentColor) as Color).value.toLong(),
                ),
                c,
                440,
                0,
            )
            Spacing.Divider(OooO0o_2.OooOOO(Modifier, 4f), c)
            // The label uses the wt_add string at Spacing.dp(13) and also receives alpha, the same
            // value the icon tint gets.
            DialogText(
                stringResource(WatchlistStringRes.wt_add, c), null, 0L, Spacing.dp(13), null, null, null, 0L,
                null, null, 0L, 0, false, 0, 0, null, null, alpha, c, 3072, 0, 131062,
            )
        }
    }
}
