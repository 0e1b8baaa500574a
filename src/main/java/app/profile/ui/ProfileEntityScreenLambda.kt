/*
 * Captures every argument ProfileDetails needs so it can be run later as a composable content
 * lambda. These are display flags, strings, quick links, launch and login-gating callbacks, and
 * two change-flag words. Invocation forwards them in a fixed order together with the composer it
 * receives.
 */
package app.profile.ui

import androidx.compose.runtime.Composer
import recompose.updateChangedFlags
import app.home.bean.QuickLinkBean
import com.jaltaren.am.profile.LoginGatedGeneralSetAction
import com.jaltaren.am.profile.LoginGatedProductAction
import com.jaltaren.am.profile.LoginRouteAction
import com.jaltaren.am.profile.OpenEntitySelectFunction
import com.jaltaren.am.profile.ProductActivityLauncher
import com.jaltaren.am.profile.ProfileFragmentLaunchAction
import com.jaltaren.am.profile.ProfileItemClickFunction
import com.jaltaren.am.profile.TradeCalendarLauncher
import com.jaltaren.am.profile.AboutUsLauncher
import com.jaltaren.am.profile.GeneralSetLauncher
import com.jaltaren.am.profile.TradeQuoteLauncher

/**
 * Every field is a val captured at construction, so changing any value needs a new instance.
 */
class ProfileEntityScreenLambda(
    private val show: Boolean,
    private val actionButton: Boolean,
    private val year: String,
    private val region: String,
    private val licensing: String,
    private val title: String,
    private val companion: List<QuickLinkBean>,
    private val launchActivity: ProductActivityLauncher,
    private val isLoggedIn: LoginGatedProductAction,
    private val requireLogin: LoginRouteAction,
    private val isProtectedLogin: LoginGatedGeneralSetAction,
    private val launchAction: ProfileFragmentLaunchAction,
    private val launchQuote: TradeQuoteLauncher,
    private val launchHelper: TradeCalendarLauncher,
    private val onAppVersionClick: AboutUsLauncher,
    private val launchForm: GeneralSetLauncher,
    private val openEntitySelect: OpenEntitySelectFunction,
    private val onItemClick: ProfileItemClickFunction,
    private val changed: Int,
    private val changed1: Int,
) : Function2<Composer, Int, Unit> {

    /**
     * The incoming flag i is ignored; only the captured changed and changed1 reach ProfileDetails.
     */
    override fun invoke(composer: Composer, i: Int) {
        // Only the first flag word gets its lowest bit set, and then both words pass through
        // updateChangedFlags. The argument order must match ProfileDetails, because swapping
        // neighbouring String or Boolean parameters would still compile.
        ProfileDetails(
            show,
            actionButton,
            year,
            region,
            licensing,
            title,
            companion,
            launchActivity,
            isLoggedIn,
            requireLogin,
            isProtectedLogin,
            launchAction,
            launchQuote,
            launchHelper,
            onAppVersionClick,
            launchForm,
            openEntitySelect,
            onItemClick,
            composer,
            updateChangedFlags(changed or 1),
            updateChangedFlags(changed1)
        )
    }
}
