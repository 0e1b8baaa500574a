package androidx.compose.ui.text

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.TextUnit

/** `TextStyle(color, fontSize)` as lowered code writes it: the colour packed in a Long, the size as [textSize]. */
fun TextStyle(color: Long, textSize: TextUnit) = TextStyle(color = Color(color.toULong()), fontSize = textSize)
