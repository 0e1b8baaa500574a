/*
 * Wraps ProfileScreens.generalSetScreen as a two-argument composable lambda. It holds the six
 * screen actions and the caller's changedFlags, and forwards them on each invocation.
 */
package app.profile.ui

import app.screens.ProfileScreens
import com.jaltaren.am.profile.OpenFaqAction
import com.jaltaren.am.profile.OpenGuide
import com.jaltaren.am.profile.FinishGeneralSet
import com.jaltaren.am.profile.OpenThemeSet
import com.jaltaren.am.profile.LaunchGeneralSetTask
import kotlin.jvm.internal.Lambda

class NotificationSetScreenLambda(
    @JvmField val openFaq: OpenFaqAction,
    @JvmField val openGuide: OpenGuide,
    @JvmField val finishGeneralSet: FinishGeneralSet,
    @JvmField val language: LanguageLambda,
    @JvmField val openThemeSet: OpenThemeSet,
    @JvmField val launchGeneralSetTask: LaunchGeneralSetTask,
    @JvmField val changedFlags: Int
) : Lambda<Unit>(2), o0O0oOO.OooOOOo_2<o000oOoO.OooO_2, Int, Unit> {

    override fun invoke(
        composer: o000oOoO.OooO_2,
        unused: Int
    ) {
        // The Int argument is ignored. The mask passed on comes from changedFlags with its lowest
        // bit forced on, then passed through OooOo0o.
        val mask = OooOoo0.OoooOO0_2.OooOo0o(changedFlags or 1)
        ProfileScreens.generalSetScreen(
            openFaq,
            openGuide,
            finishGeneralSet,
            language,
            openThemeSet,
            launchGeneralSetTask,
            composer,
            mask
        )
    }
}
