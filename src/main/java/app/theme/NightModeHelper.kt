package app.theme

import androidx.appcompat.app.AppCompatDelegate

/** Android's night mode for the app's views (AppCompatDelegate's MODE_NIGHT_*), as BaseApplication sets it at start. */
object NightModeHelper {
    fun applyNightMode(mode: Int) = AppCompatDelegate.setDefaultNightMode(mode)
}
