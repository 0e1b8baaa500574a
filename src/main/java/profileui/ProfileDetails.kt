package profileui

import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.fragment.app.FragmentManager
import app.home.bean.QuickLinkBean
import app.profile.ui.ProfileContent
import app.profile.ui.SetTrueAction
import app.profile.ui.SettingsEntries
import app.ui.dialog.TopBar
import com.jaltaren.am.profile.ProfileActions
import com.jaltaren.am.profile.ProfileFragment
import com.jaltaren.trading.R

/**
 * The profile tab's screen, as ProfileFragment calls it: a scaffold running the first commit's [ProfileContent] (the
 * page, and the log-out prompt while `loggingOut` holds) with the fragment's actions ([ProfileActions], the classes the
 * references passed here stand for); its bar is the first commit's title and log-out icon ([SettingsEntries]).
 */
@Suppress("UNUSED_PARAMETER")
@Composable
fun ProfileDetails(
    isLoggedIn: Boolean, isReady: Boolean, account: String, lastLogin: String, lastFailedLogin: String, entity: String,
    items: List<QuickLinkBean>, onLogin: () -> Unit, onNotifySetting: () -> Unit, onProducts: () -> Unit,
    onTradeCalendar: () -> Unit, onLogout: (() -> Unit)?, onAboutUs: () -> Unit, onGeneralSet: () -> Unit,
    onAccountSecurity: () -> Unit, onTradeQuote: () -> Unit, onSelectEntity: () -> Unit, onClientPortal: (Int) -> Unit,
) {
    val view = LocalView.current
    val a = remember(view) { ProfileActions(FragmentManager.findFragment<ProfileFragment>(view)) }
    val loggingOut = remember { mutableStateOf(false) }
    val logoutLabel = stringResource(R.string.profile_logout)
    Scaffold(topBar = {
        TopBar({ SettingsEntries.profileItem(currentComposer, 0) }, actions = {
            if (isLoggedIn) IconButton(SetTrueAction(loggingOut, 1), Modifier.semantics { contentDescription = logoutLabel }) {
                SettingsEntries.logoutItem(currentComposer, 0)
            }
        })
    }) { padding ->
        ProfileContent(isLoggedIn, isReady, account, lastLogin, lastFailedLogin, entity, items, a.login, a.notifySetting,
            a.products, a.tradeCalendar, a.logout, a.aboutUs, a.generalSet, a.accountSecurity, a.tradeQuote, a.selectEntity,
            a.clientPortal, loggingOut)(padding, currentComposer, 0)
    }
}
