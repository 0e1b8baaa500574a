package app.ui.text

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.TextUnit

/** A single text in the given colour, size and line height (the market depth ladder's price and volume). */
@Composable
fun StyledText(text: String, color: Color = Color.Unspecified, fontSize: TextUnit = TextUnit.Unspecified, lineHeight: TextUnit = TextUnit.Unspecified) =
    Text(text, color = color, fontSize = fontSize, lineHeight = lineHeight)
