/*
 * Builds the language screen's top bar: a localized title, a back button wired to the given
 * navigator, and a save action that saveSelectionAction builds from the save callback and the
 * shared selected-language state.
 */
package app.profile.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import back.BackNavigator
import components.BackIconButton
import components.SaveIconButton
import app.ui.dialog.TopBar
import app.entityselect.Strings
import androidx.compose.ui.res.stringResource

@Composable
internal fun LanguageTopBar(
    backNavigator: BackNavigator,
    onSaveLanguage: (Int) -> Unit,
    selectedLanguage: MutableIntState
) {
    TopBar(
        title = { Text(stringResource(Strings.language)) },
        navigationIcon = { BackIconButton(backNavigator) },
        actions = { SaveIconButton(onClick = saveSelectionAction(onSaveLanguage, selectedLanguage)) }
    )
}
