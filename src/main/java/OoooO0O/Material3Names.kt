/*
 * Exposes material3's colour scheme type and its composition local, and draws a
 * LinearProgressIndicator from primitive arguments. The file-level suppression covers the
 * reference to LocalColorScheme. Colours arrive as Long bit patterns and the stroke cap as an Int,
 * and both are wrapped back before the call.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package OoooO0O

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.dp

/** material3's `ColorScheme` and its composition local under their obfuscated names. */
typealias OooOoO_2 = ColorScheme

/**
 * Holds the colour-scheme local under a short name.
 */
object OooOoOO_2 {
    /**
     * A getter, so each read returns the library's local itself.
     */
    val OooO00o_4 get() = androidx.compose.material3.LocalColorScheme
}

/** Lowered `LinearProgressIndicator(progress, modifier, color, trackColor, strokeCap, gapSize, drawStopIndicator)`, colours unboxed. */
object o000OO0o_2 {
    /**
     * progress stays a lambda, so the indicator reads it only while drawing.
     */
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun OooO0O0(
        progress: () -> Float, modifier: Modifier, color: Long, trackColor: Long, strokeCap: Int, gapSize: Float,
        drawStopIndicator: (DrawScope) -> Unit, composer: Composer, changed: Int,
    ) {
        // Long to ULong keeps the same bits, so Color gets the packed value unchanged. A strokeCap
        // of 0 becomes StrokeCap(0), and a gapSize of 4f becomes 4.dp.
        val block: @Composable () -> Unit = {
            LinearProgressIndicator(progress, modifier, Color(color.toULong()), Color(trackColor.toULong()), StrokeCap(strokeCap), gapSize.dp, drawStopIndicator)
        }
        (block as (Composer, Int) -> Unit)(composer, 0)
    }
}
