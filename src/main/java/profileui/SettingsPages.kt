package profileui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import app.profile.ui.settingsGraph
import app.countryinfo.AppSettings
import app.entityselect.Strings
import com.jaltaren.am.profile.SaveLanguageFunction

// The settings pages of the profile tab, written with material3 from their hosts' calls (the lowered pages of
// app/profile/ui call names no file has; README).

/** A page: back, its title, an optional action at the end, then its content. */
@Composable
fun SettingsPage(title: String, onBack: () -> Unit, action: @Composable () -> Unit = {}, content: @Composable () -> Unit) {
    Surface(Modifier.fillMaxSize(), color = MaterialTheme.colorScheme.background) {
        Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState())) {
            Row(Modifier.fillMaxWidth().padding(4.dp)) {
                TextButton(onClick = onBack) { Text("<") }
                Text(title, Modifier.weight(1f).padding(top = 12.dp), fontSize = 18.sp)
                action()
            }
            content()
        }
    }
}

/** A row: its title, a value at the end, tapped or not. */
@Composable
fun SettingRow(title: String, value: String? = null, onClick: (() -> Unit)? = null) {
    Row(Modifier.fillMaxWidth().let { if (onClick != null) it.clickable(onClick = onClick) else it }.padding(16.dp, 14.dp)) {
        Text(title, Modifier.weight(1f))
        if (value != null) Text(value, color = MaterialTheme.colorScheme.outline)
    }
    HorizontalDivider(Modifier.padding(horizontal = 16.dp))
}

/** A row with a switch. */
@Composable
fun SwitchRow(title: String, checked: Boolean, onChange: (Boolean) -> Unit) {
    Row(Modifier.fillMaxWidth().toggleable(checked, onValueChange = onChange).padding(16.dp, 6.dp)) {
        Text(title, Modifier.weight(1f).padding(top = 12.dp))
        Switch(checked = checked, onCheckedChange = null)
    }
    HorizontalDivider(Modifier.padding(horizontal = 16.dp))
}

/** A choice among [options] (label to value), the chosen one marked. */
@Composable
fun ChoiceRows(options: List<Pair<String, Int>>, selected: Int, onSelect: (Int) -> Unit) {
    options.forEach { (label, value) ->
        Row(Modifier.fillMaxWidth().clickable { onSelect(value) }.padding(16.dp, 4.dp)) {
            Text(label, Modifier.weight(1f).padding(top = 12.dp))
            RadioButton(selected = value == selected, onClick = { onSelect(value) })
        }
    }
}

/** The languages the app speaks (AppSettings' user_language: 1 English, 2 simplified Chinese). */
val languageOptions = listOf("English" to 1, "\u7b80\u4f53\u4e2d\u6587" to 2)

/**
 * General: the first commit's nav graph ([settingsGraph]) in a nav host: "general" is the first commit's
 * [app.profile.ui.SettingsContent] (language, theme, FAQ, user guide, clear cache); "language" is the first commit's
 * [app.profile.ui.LanguageTopBar] over the choices, its Save [onSaveLanguage].
 */
@Composable
fun GeneralSettingsPage(
    onBack: () -> Unit, onFaq: () -> Unit, onGuide: () -> Unit, onSaveLanguage: (Int) -> Unit,
    onClearCache: () -> Unit, onTheme: () -> Unit,
) {
    val nav = rememberNavController()
    NavHost(nav, "general") { settingsGraph(onFaq, onGuide, onBack, onTheme, { onClearCache() }, nav, onSaveLanguage) }
}

/** The language page: its bar ([app.profile.ui.LanguageTopBar]: back, Save) over the languages. */
@Composable
fun LanguagePage(onBack: () -> Unit, onSaveLanguage: (Int) -> Unit) {
    val selected = remember { mutableIntStateOf(AppSettings.userLanguage) }
    Surface(Modifier.fillMaxSize(), color = MaterialTheme.colorScheme.background) {
        Column {
            app.profile.ui.LanguageTopBar(onBack, onSaveLanguage, selected)
            ChoiceRows(languageOptions, selected.intValue) { selected.intValue = it }
        }
    }
}



