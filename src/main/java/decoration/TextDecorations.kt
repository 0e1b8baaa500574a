/*
 * Exposes Compose's underline decoration through a plain getter.
 */
package decoration

import androidx.compose.ui.text.style.TextDecoration

object TextDecorations {
    val Underline: TextDecoration get() = TextDecoration.Underline
}
