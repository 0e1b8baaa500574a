package theme

import androidx.compose.runtime.Composer
import app.profile.ui.ThemeComposables

/** The theme picker sheet as `ActionDispatcher` calls it (its callbacks untyped): profile's [ThemeComposables.ThemeSelectorSheet]. */
object ThemeScreens {
    @Suppress("UNCHECKED_CAST")
    fun ThemeSelectorSheet(index: Int, onChangeTheme: Function0<*>, onIndexChange: Function1<*, *>, composer: Composer, changed: Int) =
        ThemeComposables.ThemeSelectorSheet(index, onChangeTheme as () -> Unit, onIndexChange as (Int) -> Unit, composer, changed)
}
