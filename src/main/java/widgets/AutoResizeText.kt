/*
 * Shows one unwrapped line of text and shrinks its font over successive layouts until the line
 * stops overflowing.
 */
package widgets

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit

/** One line of [text] at [alpha]; its font shrinks until the line fits (the quote panel's labels, `PriceLabel`). */
@Composable
fun AutoResizeText(
    text: String,
    fontSize: TextUnit,
    alpha: Float,
    color: Color = Color.Unspecified,
    fontWeight: FontWeight? = null,
) {
    // Keyed on text and fontSize, so a new text or a new base size starts again from the full
    // size.
    var size by remember(text, fontSize) { mutableStateOf(fontSize) }
    // Each overflowing layout multiplies the size by 0.9, which triggers a new layout. For
    // example, 14 becomes 12.6 and then 11.34, and shrinking stops once the value is 6 or below.
    Text(text, Modifier.alpha(alpha), color = color, fontSize = size, fontWeight = fontWeight, maxLines = 1, softWrap = false,
        onTextLayout = { if (it.hasVisualOverflow && size.value > 6f) size *= 0.9f })
}
