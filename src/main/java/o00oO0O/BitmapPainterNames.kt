package o00oO0O

import androidx.compose.ui.graphics.FilterQuality
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.painter.BitmapPainter

/** Compose's `BitmapPainter` under its obfuscated name. */
typealias OooO00o_2 = BitmapPainter

object OooO0O0_2 {
    /** `BitmapPainter(image, filterQuality = ...)`: [filterQuality] 0 none, 1 low, 2 medium, 3 high. */
    fun OooO00o(image: ImageBitmap, filterQuality: Int): BitmapPainter = BitmapPainter(
        image, filterQuality = listOf(FilterQuality.None, FilterQuality.Low, FilterQuality.Medium, FilterQuality.High)[filterQuality],
    )
}
