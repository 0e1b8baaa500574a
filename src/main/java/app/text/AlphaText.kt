package app.text

import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit

/** A text in the content colour at [alpha] (secondary lines). */
@Composable
fun AlphaText(
    text: String, modifier: Modifier = Modifier, fontSize: TextUnit = TextUnit.Unspecified,
    overflow: TextOverflow = TextOverflow.Clip, maxLines: Int = Int.MAX_VALUE, alpha: Float,
) = Text(text, modifier, LocalContentColor.current.copy(alpha = alpha), fontSize, overflow = overflow, maxLines = maxLines)
