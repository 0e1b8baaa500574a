/*
 * Registers two settings routes on a navigation graph and forwards the caller's callbacks to each
 * screen wrapper. Both routes receive the same navController.
 */
package app.profile.ui

import androidx.compose.runtime.MutableState
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable

fun NavGraphBuilder.settingsGraph(
    onFaqClick: () -> Unit,
    onGuideClick: () -> Unit,
    onBack: () -> Unit,
    onThemeClick: () -> Unit,
    onClearCache: (MutableState<String>) -> Unit,
    navController: NavHostController,
    onSaveLanguage: (Int) -> Unit
) {
    composable("general") {
        SettingsScreenWrapper(
            onFaqClick,
            onGuideClick,
            onBack,
            onThemeClick,
            onClearCache,
            navController
        )
    }
    // onSaveLanguage is used only by this route. The other callbacks go to the "general" route.
    composable("language") {
        LanguageScreenWrapper(onSaveLanguage, navController)
    }
}
