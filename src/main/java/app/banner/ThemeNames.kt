package app.banner

import android.content.res.Configuration
import app.countryinfo.AppSettings
import app.global.AppContext

/** Dark when the `app_theme` setting says so (1), or, set to follow the system (2), when the system is dark. */
fun isDarkTheme(): Boolean = when (themeMode.mode()) {
    0 -> false
    1 -> true
    else -> AppContext.get().resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES
}

/** The theme's name as the web pages take it. */
fun themeName(): String = if (isDarkTheme()) "dark" else "light"

/** The same, under the name the colour functions call. */
fun isDarkMode(): Boolean = isDarkTheme()

/** The `app_theme` setting (0 light, 1 dark, 2 follow the system) as a composition local. */
val appThemeLocal get() = AppThemeHolder.appThemeLocal

/** The `app_theme` setting as it stands now. */
object themeMode {
    fun mode(): Int = AppSettings.appSettings2.getInt("app_theme", 2)
}

/** The same, under the name the lowered carousel calls. */
object ThemeMode {
    fun isDark(): Boolean = isDarkTheme()
}
