/*
 * Holds three fixed composable lambdas, each wrapped in an untracked ComposableLambda with its own
 * key: the watchlist title text, a demo title shown only in demo mode, and a more-line icon with a
 * 24f modifier. Every body uses the same guard. When the change flags masked with 0xb equal 2 and
 * the composer is skipping, it skips to the group end; otherwise it draws.
 */
package app.watchlist.ui

import app.base.DrawableRes
import app.block.ComposeSurface
import app.block.Text
import app.countryinfo.UserSettings
import app.ui.dialog.DemoTitle
import app.watchlist.WatchlistStringRes
import androidx.compose.foundation.layout.OooO0o_2
import androidx.compose.ui.Modifier
import app.compose.joins.ComposableLambda
import kotlin.jvm.internal.Lambda
import platform.stringResource
import androidx.compose.runtime.Composer
import vector.vectorResource

object WatchlistLambdas2 {

    object TitleLambda : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
        override fun invoke(p1: Composer, p2: Int) {
            val c = p1
            val skip = p2 and 0xb
            if (!(skip == 2 && c.skipping)) {
                Text(
                    stringResource(WatchlistStringRes.wt_title_watchlist, c), null, 0L, 0L, null, null,
                    null, 0L, null, null, 0L, 0, false, 0, 0, null, null, c, 0, 0, 131070,
                )
            } else {
                c.skipToGroupEnd()
            }
        }
    }

    /**
     * Built once when WatchlistLambdas2 initializes, so every use shares this one instance.
     */
    @JvmField
    val titleContent: ComposableLambda = ComposableLambda(
        key = -1815418011,
        tracked = false,
        block = TitleLambda,
    )

    object PreviewLambda : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
        override fun invoke(p1: Composer, p2: Int) {
            val c = p1
            val skip = p2 and 0xb
            if (!(skip == 2 && c.skipping)) {
                // Only a true result from UserSettings.isDemo() draws DemoTitle. Any other result
                // leaves this content empty, so nothing appears outside demo mode.
                if (UserSettings.isDemo() == true) {
                    DemoTitle(0, c)
                }
            } else {
                c.skipToGroupEnd()
            }
        }
    }

    @JvmField
    val previewContent: ComposableLambda = ComposableLambda(
        key = 738639820,
        tracked = false,
        block = PreviewLambda,
    )

    object MoreLineLambda : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
        override fun invoke(p1: Composer, p2: Int) {
            val c = p1
            val skip = p2 and 0xb
            if (!(skip == 2 && c.skipping)) {
                // The more-line vector lookup is wrapped in its own keyed replaceable group, as
                // the plus icon is in AddButtonLambda.
                c.startReplaceableGroup(-724327821)
                val painter = vectorResource(DrawableRes.base_vc_more_line, 0, c)
                c.endReplaceableGroup()
                // Unlike AddButtonLambda, the color argument here is 0L rather than a tint derived
                // from LocalContentColor.
                ComposeSurface.Icon(
                    painter,
                    null,
                    OooO0o_2.OooOO0(Modifier, 24f),
                    0L,
                    c,
                    440,
                    8,
                )
            } else {
                c.skipToGroupEnd()
            }
        }
    }

    @JvmField
    val moreLineContent: ComposableLambda = ComposableLambda(
        key = -200311356,
        tracked = false,
        block = MoreLineLambda,
    )
}
