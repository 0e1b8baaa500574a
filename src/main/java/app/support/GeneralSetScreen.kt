/*
 * Places the general settings list in a SettingsPage titled with Strings.general, wired to the
 * back action. cacheSize defaults to a remembered empty string, so without a caller's state the
 * cache size shows blank.
 */
package app.support

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import app.entityselect.Strings
import profileui.SettingsPage

/** The general settings list (the nav graph's "general" page): the first commit's [app.profile.ui.SettingsContent] in its page. */
@Composable
fun GeneralSetScreen(onFaq: () -> Unit, onGuide: () -> Unit, onBack: () -> Unit, onLanguage: () -> Unit, onTheme: () -> Unit, onClearCache: () -> Unit,
                     cacheSize: MutableState<String> = remember { mutableStateOf("") }) {
    SettingsPage(stringResource(Strings.general), onBack) {
        // PaddingValues() adds no inset. The clear-cache callback is wrapped in a fresh lambda.
        app.profile.ui.SettingsContent(PaddingValues(), { onClearCache() }, onLanguage, onTheme, onFaq, onGuide, cacheSize)
    }
}
