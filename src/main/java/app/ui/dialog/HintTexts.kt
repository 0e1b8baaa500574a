package app.ui.dialog

import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** A dialog's plain hint text, in the content colour at [alpha]. */
@Composable
fun dialogText(text: String, alpha: Float = 1f) = Text(text, color = LocalContentColor.current.copy(alpha = alpha))
