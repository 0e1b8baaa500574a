package theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/** A page's background. */
@Composable
fun screenContainerColor(): Color = MaterialTheme.colorScheme.background
