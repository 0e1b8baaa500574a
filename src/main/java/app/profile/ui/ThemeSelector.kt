package app.profile.ui

import androidx.compose.runtime.Composer

/** The theme page as ThemeSetContent calls it: the first commit's sheet ([app.profile.ui.ThemeSelectorSheet], ThemeComposables.kt). */
object ThemeComposables {
    fun ThemeSelectorSheet(index: Int, onChangeTheme: () -> Unit, onIndexChange: (Int) -> Unit, composer: Composer, changed: Int) =
        app.profile.ui.ThemeSelectorSheet(index, onChangeTheme, onIndexChange, composer, changed)
}
