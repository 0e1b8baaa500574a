package app.block

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle

// The trade screens' names for the app's theme locals (SurfaceColorKey, ThemeLocals) and source ProvideTextStyle.

val LocalThemeScheme get() = ThemeLocals.typography
val LocalSurfaceColors get() = SurfaceColorKey.local

@Composable
fun ProvideTextStyle(value: TextStyle, content: @Composable () -> Unit) = androidx.compose.material3.ProvideTextStyle(value, content)
