/*
 * Gives callers that pass a Composer a horizontal divider whose thickness and colour can fall back
 * to material3 defaults, plus a small error label.
 */
package widgets

import androidx.compose.material3.DividerDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/** Lowered `HorizontalDivider(modifier, thickness, color)`; a set bit of [default] means that parameter takes its default. */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
fun ScrollbarThumb(thickness: Float, changed: Int, default: Int, color: Long, modifier: Modifier?, composer: Composer) {
    // The value 2 in default selects DividerDefaults.Thickness over thickness in dp, and the value
    // 4 selects DividerDefaults.color over the packed color. For example, default 6 takes both
    // defaults, while 0 uses the given values.
    val block: @Composable () -> Unit = {
        val t = if (default and 2 != 0) DividerDefaults.Thickness else thickness.dp
        HorizontalDivider(modifier ?: Modifier, t, if (default and 4 != 0) DividerDefaults.color else Color(color.toULong()))
    }
    (block as (Composer, Int) -> Unit)(composer, 0)
}

/** Lowered error label: [text] in the error colour. */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
fun label(text: String, composer: Composer, changed: Int) {
    // The size is a fixed 12sp and the colour a fixed ARGB value, so neither follows the theme.
    val block: @Composable () -> Unit = { Text(text, color = Color(0xFFE5484D), fontSize = 12.sp) }
    (block as (Composer, Int) -> Unit)(composer, 0)
}
