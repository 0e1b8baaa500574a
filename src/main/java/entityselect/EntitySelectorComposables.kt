package entityselect

import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import app.compose.joins.content
import app.countryinfo.AppSettings
import app.countryinfo.CountryInfoManager
import app.profile.ui.EntitySelectScaffoldLambda
import app.profile.ui.WatchlistScreenContent
import app.profile.ui.loadEntitySelect

// The profile's entity (country) page, written from ProfileEntitySelectContent's call: the state the first commit's
// lowered page parts (app/profile/ui's EntitySelectScaffoldLambda bar over WatchlistScreenContent's list) share.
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
        Scaffold(topBar = { EntitySelectScaffoldLambda(onFinish, onSave, chosen, loaded)(currentComposer, 0) }) { padding ->
            WatchlistScreenContent(loaded, entities, chosen)(padding, currentComposer, 0)
        }
    }
}
