/*
 * Draws a painter through foundation's Image, taking the flattened argument list plus a composer
 * and flag integers.
 */
package OooOoO

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import app.compose.joins.content

/** Lowered `Image(painter, contentDescription, modifier, alignment, contentScale, alpha, colorFilter)`. */
object Ooooo0o_2 {
    /**
     * The changed and default flags are never read, so every given argument reaches Image as is
     * and none is replaced by its default.
     */
    fun OooO00o(
        painter: Painter, contentDescription: String?, modifier: Modifier, alignment: Alignment, contentScale: ContentScale,
        alpha: Float, colorFilter: ColorFilter?, composer: Composer, changed: Int, default: Int,
    ) = composer.content { Image(painter, contentDescription, modifier, alignment, contentScale, alpha, colorFilter) }
}
