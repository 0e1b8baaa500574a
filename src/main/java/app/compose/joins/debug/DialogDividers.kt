/*
 * Draws a material3 HorizontalDivider in the given composer, turning packed arguments into its
 * modifier, thickness and colour.
 */
package app.ui.dialog

import androidx.compose.material3.DividerDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.compose.joins.content

/** material3's `DividerKt` under its obfuscated name: `OooO00o` is a lowered `Divider(modifier, color, thickness)`. */
object OooooOo_2 {
    @Suppress("UNUSED_PARAMETER")
    fun OooO00o(modifier: Modifier, color: Long, thickness: Float, unused: Any?, startIndent: Float, composer: Composer, changed: Int) =
        composer.content {
            // A thickness of zero or less falls back to DividerDefaults.Thickness and a colour of
            // 0L to DividerDefaults.color; startIndent and changed are not read.
            HorizontalDivider(modifier, if (thickness > 0f) thickness.dp else DividerDefaults.Thickness,
                if (color != 0L) Color(color.toULong()) else DividerDefaults.color)
        }
}
