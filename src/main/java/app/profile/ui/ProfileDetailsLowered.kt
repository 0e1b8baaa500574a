/*
 * Adapts the profile tab's screen call, which passes its values plus a Composer and change flags,
 * to the composable profileui.ProfileDetails. The fragment's actions arrive as typed function
 * objects and are handed on in a different order than received: login, notifySetting and products
 * come first, and accountSecurity and tradeQuote move near the end. Both parameter lists must be
 * kept in step when either changes. Both change flags are ignored, and the screen always runs with
 * a zero flag.
 */
package app.profile.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.home.bean.QuickLinkBean
import com.jaltaren.am.profile.AboutUsLauncher
import com.jaltaren.am.profile.GeneralSetLauncher
import com.jaltaren.am.profile.LoginGatedGeneralSetAction
import com.jaltaren.am.profile.LoginGatedProductAction
import com.jaltaren.am.profile.LoginRouteAction
import com.jaltaren.am.profile.OpenEntitySelectFunction
import com.jaltaren.am.profile.ProductActivityLauncher
import com.jaltaren.am.profile.ProfileFragmentLaunchAction
import com.jaltaren.am.profile.ProfileItemClickFunction
import com.jaltaren.am.profile.TradeCalendarLauncher
import com.jaltaren.am.profile.TradeQuoteLauncher

/**
 * The profile tab's screen as its restart lambda ([ProfileEntityScreenLambda]) calls it (lowered form): the fragment's
 * function references, by their classes, onto [profileui.ProfileDetails]'s actions.
 */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
fun ProfileDetails(
    isLoggedIn: Boolean, isReady: Boolean, account: String, lastLogin: String, lastSync: String, entity: String,
    items: List<QuickLinkBean>, products: ProductActivityLauncher, notifySetting: LoginGatedProductAction,
    login: LoginRouteAction, accountSecurity: LoginGatedGeneralSetAction, logout: ProfileFragmentLaunchAction,
    tradeQuote: TradeQuoteLauncher, tradeCalendar: TradeCalendarLauncher, aboutUs: AboutUsLauncher,
    generalSet: GeneralSetLauncher, selectEntity: OpenEntitySelectFunction, clientPortal: ProfileItemClickFunction,
    composer: Composer, changed: Int, changed1: Int,
) {
    // All parameters are captured in the block, so running it needs only the composer and a zero
    // flag.
    val block: @Composable () -> Unit = {
        profileui.ProfileDetails(
            isLoggedIn, isReady, account, lastLogin, lastSync, entity, items, login, notifySetting, products,
            tradeCalendar, logout, aboutUs, generalSet, accountSecurity, tradeQuote, selectEntity, clientPortal,
        )
    }
    (block as (Composer, Int) -> Unit)(composer, 0)
}
