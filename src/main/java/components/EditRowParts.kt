/*
 * Small composables for watchlist editor rows. One is a material3 checkbox at a given size whose
 * ripple can be switched off; the other is a text with a set font size, overflow, line limit and
 * alpha.
 */
package components

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Checkbox
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.LocalRippleConfiguration
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit

// The watchlist editor's row parts (`app.watchlist.ui.ReorderableItemBlock`), written from its calls.

/** material3's checkbox at [size], without its ripple unless [rippleEnabled]. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CheckBox(checked: Boolean, onCheckedChange: (Boolean) -> Unit, modifier: Modifier = Modifier, size: Dp, rippleEnabled: Boolean) {
    // The checkbox is held in a lambda so the same content can run either directly or inside the
    // provider below.
    val box = @Composable { Checkbox(checked, onCheckedChange, modifier.size(size)) }
    // Providing null for LocalRippleConfiguration removes the ripple from everything inside the
    // provider, which here is only the checkbox.
    if (rippleEnabled) box() else CompositionLocalProvider(LocalRippleConfiguration provides null, content = box)
}

/** A text drawn at [alpha]. */
@Composable
fun FadedText(text: String, fontSize: TextUnit, overflow: TextOverflow, maxLines: Int, alpha: Float) =
    Text(text, Modifier.alpha(alpha), fontSize = fontSize, overflow = overflow, maxLines = maxLines)
