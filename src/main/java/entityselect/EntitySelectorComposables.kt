package entityselect

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.compose.joins.content
import app.countryinfo.AppSettings
import app.countryinfo.CountryInfoManager
import app.entityselect.Strings
import app.profile.ui.loadEntitySelect
import app.ui.dialog.TopBar
import com.jaltaren.trading.R

// The profile's entity (country) page, written from ProfileEntitySelectContent's call: the lowered page of
// app/profile/ui (EntitySelectScaffoldLambda, EntityListItemsLambda ...) is the profile-screens area's.
object EntitySelectorComposables {
    /** Back, the server's entities (the current one chosen) and save, which hands the chosen entity's code to [onSave]. */
    fun EntitySelectScreen(onFinish: () -> Unit, onSave: (String) -> Unit, composer: Composer, changed: Int) =
        composer.content { EntitySelectPage(onFinish, onSave) }

    @Composable
    private fun EntitySelectPage(onFinish: () -> Unit, onSave: (String) -> Unit) {
        val entities = remember { mutableStateOf(CountryInfoManager.countries) }
        val loaded = remember { mutableStateOf(false) }
        val chosen = remember { mutableStateOf(AppSettings.countryCode.orEmpty()) }
        LaunchedEffect(Unit) { loadEntitySelect(onFinish, entities, loaded) }
        Column(Modifier.fillMaxSize()) {
            TopBar(
                title = { Text(stringResource(Strings.select_entity)) },
                navigationIcon = { IconButton(onFinish) { Icon(painterResource(R.drawable.base_vc_backward), "back") } },
                actions = { TextButton({ onSave(chosen.value) }, enabled = loaded.value && chosen.value.isNotEmpty()) { Text(stringResource(Strings.ok)) } },
            )
            LazyColumn(Modifier.fillMaxSize()) {
                items(entities.value) { entity ->
                    Row(Modifier.fillMaxWidth().clickable { chosen.value = entity.countryCode }.padding(16.dp, 8.dp), verticalAlignment = Alignment.CenterVertically) {
                        Text(entity.longName, Modifier.weight(1f))
                        RadioButton(entity.countryCode == chosen.value, null)
                    }
                    HorizontalDivider(Modifier.padding(horizontal = 16.dp))
                }
            }
        }
    }
}
