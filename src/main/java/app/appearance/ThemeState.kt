package app.appearance

import androidx.compose.runtime.mutableIntStateOf
import app.banner.themeMode

/** The theme mode the app shows (the `app_theme` setting: 0 light, 1 dark, 2 the system's), set by the theme page. */
object ThemeState {
    val mode = mutableIntStateOf(themeMode.mode())
}
