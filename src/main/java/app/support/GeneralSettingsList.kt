/*
 * Draws GeneralSettingsPage inside the caller's composition by calling a composable block as a
 * (Composer, Int) function with the caller's composer.
 */
package app.support

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import profileui.GeneralSettingsPage

/** The general settings page as GeneralSetContent calls it (lowered form): [profileui.GeneralSettingsPage]. */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
fun GeneralSettingsList(
    onBack: () -> Unit, onFaq: () -> Unit, onGuide: () -> Unit, onSaveLanguage: (Int) -> Unit,
    onClearCache: () -> Unit, onTheme: () -> Unit, composer: Composer, changed: Int,
) {
    // The caller's changed flags are not passed on; 0 is used in their place.
    val block: @Composable () -> Unit = { GeneralSettingsPage(onBack, onFaq, onGuide, onSaveLanguage, onClearCache, onTheme) }
    (block as (Composer, Int) -> Unit)(composer, 0)
}
