/*
 * Lays out a title at the start and its value at the end of one full-width row, both in the same
 * TextStyle, inside the caller's composer.
 */
package app.ui.dialog

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp

/** A title and its value on one line; lowered `InfoRow(title, value, style, modifier, padding)` (bit 3 of [default]: no modifier, 4: padding 16). */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
fun InfoRow(title: String, value: String, style: TextStyle, modifier: Modifier?, padding: Float, composer: Composer, changed: Int, default: Int) {
    // The value 16 in default replaces padding with 16. For example, default = 16 with padding =
    // 4f gives 16 dp at each side, while default = 0 keeps 4 dp. Vertical padding is always 8 dp,
    // and a null modifier falls back to Modifier.
    val pad = if (default and 16 != 0) 16f else padding
    val block: @Composable () -> Unit = {
        Row((modifier ?: Modifier).fillMaxWidth().padding(horizontal = pad.dp, vertical = 8.dp), Arrangement.SpaceBetween) {
            Text(title, style = style)
            Text(value, style = style)
        }
    }
    (block as (Composer, Int) -> Unit)(composer, 0)
}
