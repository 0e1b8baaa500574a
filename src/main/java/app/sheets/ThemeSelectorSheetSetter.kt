package app.sheets

import androidx.compose.runtime.Composer
import app.profile.ui.ThemeSelectorSheet
import recompose.updateChangedFlags

/** The restart of the theme sheet ([ThemeSelectorSheet]); [kind] names the lowered class it was. */
class ThemeSelectorSheetSetter(
    private val themeMode: Int,
    private val onDismiss: () -> Unit,
    private val onThemeSelected: (Int) -> Unit,
    private val changed: Int,
    @Suppress("unused") private val kind: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, p2: Int) =
        ThemeSelectorSheet(themeMode, onDismiss, onThemeSelected, composer, updateChangedFlags(changed or 1))
}
