package app.screens

import androidx.compose.runtime.Composer
import app.compose.joins.content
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

    /** The settings graph's language page (profileui's [profileui.LanguagePage]) with its route's back and save. */
    @Suppress("UNUSED_PARAMETER")
    fun routeScreen(back: () -> Unit, save: (Int) -> Unit, composer: Composer, changed: Int) =
        composer.content { profileui.LanguagePage(back, save) }
}
