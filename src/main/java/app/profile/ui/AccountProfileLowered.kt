package app.profile.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.home.bean.QuickLinkBean
import com.jaltaren.am.profile.AboutUsLauncher
import com.jaltaren.am.profile.GeneralSetLauncher
import com.jaltaren.am.profile.LoginGatedGeneralSetAction
import com.jaltaren.am.profile.LoginGatedProductAction
import com.jaltaren.am.profile.LoginRouteAction
import com.jaltaren.am.profile.OpenEntitySelectFunction
import com.jaltaren.am.profile.ProductActivityLauncher
import com.jaltaren.am.profile.ProfileItemClickFunction
import com.jaltaren.am.profile.TradeCalendarLauncher
import com.jaltaren.am.profile.TradeQuoteLauncher
import kotlin.jvm.internal.Lambda

/**
 * Lowered `AccountProfileContent(modifier, ...)`: the profile page's content without its log-out button (its host,
 * [ProfileContent], asks first): [profileui.ProfileDetails] by the references' classes.
 */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
fun AccountProfileContent(
    modifier: Modifier, isLoggedIn: Boolean, isReady: Boolean, account: String, lastLogin: String, lastSync: String,
    entity: String, items: List<QuickLinkBean>, login: LoginRouteAction, notifySetting: LoginGatedProductAction,
    products: ProductActivityLauncher, tradeCalendar: TradeCalendarLauncher, aboutUs: AboutUsLauncher,
    generalSet: GeneralSetLauncher, accountSecurity: LoginGatedGeneralSetAction, tradeQuote: TradeQuoteLauncher,
    selectEntity: OpenEntitySelectFunction, clientPortal: ProfileItemClickFunction, composer: Composer, changed: Int, changed1: Int,
) {
    val block: @Composable () -> Unit = {
        Box(modifier) {
            profileui.ProfileDetails(
                isLoggedIn, isReady, account, lastLogin, lastSync, entity, items, login, notifySetting, products,
                tradeCalendar, null, aboutUs, generalSet, accountSecurity, tradeQuote, selectEntity, clientPortal,
            )
        }
    }
    (block as (Composer, Int) -> Unit)(composer, 0)
}

/** Confirms the log-out: closes the dialog ([shown]) and runs [logout]. */
class LogoutConfirmAction(@Suppress("unused") private val kind: Int, private val logout: () -> Unit,
                          private val shown: androidx.compose.runtime.MutableState<Boolean>) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        shown.value = false
        logout()
    }
}
