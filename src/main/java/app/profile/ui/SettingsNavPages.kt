package app.profile.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.navigation.NavHostController
import app.support.GeneralSetScreen
import profileui.LanguagePage

/** The settings graph's "general" page; its language row opens the graph's "language" page. */
@Composable
fun SettingsScreenWrapper(
    onFaq: () -> Unit, onGuide: () -> Unit, onBack: () -> Unit, onTheme: () -> Unit,
    onClearCache: (MutableState<String>) -> Unit, navController: NavHostController,
) {
    val cacheSize = remember { mutableStateOf("") }
    GeneralSetScreen(onFaq, onGuide, onBack, { navController.navigate("language") }, onTheme, { onClearCache(cacheSize) }, cacheSize)
}

/** The settings graph's "language" page: back returns to "general". */
@Composable
fun LanguageScreenWrapper(onSaveLanguage: (Int) -> Unit, navController: NavHostController) =
    LanguagePage({ navController.popBackStack() }, onSaveLanguage)
