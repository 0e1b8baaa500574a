package app.screens

import androidx.compose.runtime.Composer
import app.support.GeneralSettingsList
import com.jaltaren.am.profile.FinishGeneralSet
import com.jaltaren.am.profile.LaunchGeneralSetTask
import com.jaltaren.am.profile.OpenFaqAction
import com.jaltaren.am.profile.OpenGuide
import com.jaltaren.am.profile.OpenThemeSet

/** The settings pages as their restart lambdas call them (lowered form). */
object ProfileScreens {
    /** The general settings page ([GeneralSettingsList], GeneralSetContent's page) with its restart lambda's arguments. */
    fun generalSetScreen(
        openFaq: OpenFaqAction, openGuide: OpenGuide, finish: FinishGeneralSet, language: (Int) -> Unit,
        openTheme: OpenThemeSet, clearCache: LaunchGeneralSetTask, composer: Composer, changed: Int,
    ) = GeneralSettingsList(finish, openFaq, openGuide, language, clearCache, openTheme, composer, changed)
}
