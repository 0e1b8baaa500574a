/*
 * Defines the instrument row content: a composable lambda that draws the wt_instrument text in the
 * surface content color, and a ComposableLambda wrapper that exposes it.
 */
package app.watchlist.ui

import app.block.SurfaceColorKey
import app.block.SurfaceColors
import app.block.TextKt.Text as DialogText
import app.watchlist.WatchlistStringRes
import app.compose.joins.ComposableLambda
import kotlin.jvm.internal.Lambda
import androidx.compose.foundation.layout.RowScope
import platform.stringResource
import androidx.compose.runtime.Composer

object InstrumentLambdas {

    object InstrumentRowLambda : Lambda<Unit>(3), Function3<RowScope, Composer, Int, Unit> {
        override fun invoke(
            p1: RowScope,
            p2: Composer,
            p3: Int,
        ) {
            val c = p2
            val changed = p3
            val localChanged = changed and 0x51
            // The body runs unless the flags masked with 0x51 equal 16 while the composer is
            // skipping. In that case the previous output is kept.
            if (!(localChanged == 16 && c.skipping)) {
                val text = stringResource(WatchlistStringRes.wt_instrument, c)
                // Colors come from the LocalSurfaceColors composition local, so the text follows
                // whatever SurfaceColors an enclosing provider supplies.
                val surfaceColors = c.consume(SurfaceColorKey.LocalSurfaceColors) as SurfaceColors
                DialogText(
                    text, null, surfaceColors.contentColor, 0L, null, null, null, 0L,
                    null, null, 0L, 0, false, 1, 0, null, null, 0.0f, c, 0, 3072, 253946,
                )
            } else {
                c.skipToGroupEnd()
            }
        }
    }

    /**
     * This untracked wrapper has a fixed key and is built once when the object initializes.
     */
    @JvmField
    val instrumentContent: ComposableLambda = ComposableLambda(
        key = -1522215996,
        tracked = false,
        block = InstrumentRowLambda,
    )
}
