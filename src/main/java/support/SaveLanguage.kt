package support

import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import app.compose.graphics.LanguageOption
import app.entityselect.Strings
import com.jaltaren.am.profile.SaveLanguageFunction

/** The language page's Save: hands the chosen language to [onSave]. */
@Composable
fun SaveLanguageButton(option: LanguageOption, onSave: SaveLanguageFunction) {
    TextButton(onClick = { onSave(option.intValue) }) { Text(stringResource(Strings.save)) }
}

/** The same in the lowered form its restart lambda (`SwitchLambda2`, case 4) calls. */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
fun SaveLanguage(option: LanguageOption, onSave: SaveLanguageFunction, composer: Composer, changed: Int) {
    val block: @Composable () -> Unit = { SaveLanguageButton(option, onSave) }
    (block as (Composer, Int) -> Unit)(composer, 0)
}
