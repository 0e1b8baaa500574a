package theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/** The background behind a settings page's groups. */
@Composable
fun pageBackgroundColor(): Color = MaterialTheme.colorScheme.background

/** The theme chosen on the theme page (`app_theme`: 0 light, 1 dark, 2 the system's). */
object LocalThemeMode {
    /**
     * A composable getter, so it can only be read inside a composition; the value comes from
     * app.banner.themeMode.mode().
     */
    val current: Int @Composable get() = app.banner.themeMode.mode()
}

/** Whether a settings page leaves out the gap above its first group ([uiconfig.TopSpacing]). */
fun isTopSpacerHidden(): Boolean = uiconfig.TopSpacing.isDisabled()
