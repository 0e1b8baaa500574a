package app.ui.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/** The theme's accent: a selected or active item (the ladder's level badges and prices on the active side). */
@Composable
fun accentColor(): Color = MaterialTheme.colorScheme.primary

/** An inactive item's grey. */
val inactiveColor = Color(0xFF8A8A8A)
