package typography

import androidx.compose.ui.text.style.TextAlign

/** `TextAlign(value)` (its constructor is internal) under the name the order history row calls ([style.TextStyleLambda]). */
fun TextAlignment(value: Int): TextAlign = style.TextStyleLambda(value)
