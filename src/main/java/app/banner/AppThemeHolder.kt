/*
 * Provides a static composition local that defaults to the saved app_theme setting, or 2.
 */
package app.banner

import androidx.compose.runtime.staticCompositionLocalOf
import app.countryinfo.AppSettings

object AppThemeHolder {

    val appThemeLocal =
        staticCompositionLocalOf { AppSettings.getAppSettings2().getInt("app_theme", 2) }

}
