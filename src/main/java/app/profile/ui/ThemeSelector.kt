package app.profile.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import profileui.ThemePage

/** The theme page as ThemeSetContent calls it (lowered form): [profileui.ThemePage]. */
object ThemeComposables {
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun ThemeSelectorSheet(index: Int, onChangeTheme: () -> Unit, onIndexChange: (Int) -> Unit, composer: Composer, changed: Int) {
        val block: @Composable () -> Unit = { ThemePage(index, onChangeTheme, onIndexChange) }
        (block as (Composer, Int) -> Unit)(composer, 0)
    }
}
