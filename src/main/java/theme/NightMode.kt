package theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable

/** Whether the app draws its night colours (the app's night mode is set through `AppCompatDelegate`). */
@Composable
fun isNightMode(): Boolean = isSystemInDarkTheme()
