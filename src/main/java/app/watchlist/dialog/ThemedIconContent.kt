/*
 * Draws the given painter as a themed icon: unless skipped, it calls ComposeSurface.drawIcon with
 * Modifier passed through SizeKt.OooOO0 at 18f and the iconTint of the SurfaceColors read from
 * SurfaceColorKey.localColors.
 */
package app.watchlist.dialog

import androidx.compose.foundation.layout.OooO0o_2 as SizeKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter as IconPainter
import kotlin.jvm.internal.Lambda
import app.block.ComposeSurface
import app.block.SurfaceColorKey
import app.block.SurfaceColors
import androidx.compose.runtime.Composer

/**
 * 圖標內容 Lambda：以 18 的尺寸並使用主題顏色繪製圖標。
 */
class ThemedIconContent(
    @JvmField val content: IconPainter,
) : Lambda<Unit>(2),
    Function2<Any?, Any?, Unit> {
    override fun invoke(
        composerArg: Any?,
        changedArg: Any?,
    ) {
        val sc = composerArg as Composer
        // A changed mask of 2 gives 2 and 11 = 2, so a skipping composer jumps to the group end. A
        // mask of 3 gives 3, so the icon is drawn.
        if (((changedArg as Number).toInt() and 11) == 2 && sc.skipping) {
            sc.skipToGroupEnd()
        } else {
            val sizedContent =
                SizeKt.OooOO0(Modifier, 18f)
            val surfaceColors =
                (sc.consume(SurfaceColorKey.localColors) as SurfaceColors).iconTint
            ComposeSurface.drawIcon(content, null, sizedContent, surfaceColors, sc, 440, 0)
        }
    }
}
