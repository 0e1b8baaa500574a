/*
 * Draws the profile page as lowered composables. AccountProfileContent runs its body through the
 * caller's composer and builds a scrolling column: the account card, the last logins, the entity
 * row, a row per client-portal link, then fixed settings rows. ProfileRow gives every row the same
 * shape, and label and slot turn a string id or a ComposableLambda into its title.
 * LogoutConfirmAction closes the confirmation before it logs out.
 */
package app.profile.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.compose.joins.content
import app.entityselect.Strings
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

/** A row of the profile page: the first commit's icon ([SettingsEntries]), its title, a value at the end. */
@Composable
private fun ProfileRow(icon: ComposableLambda?, title: @Composable () -> Unit, value: String? = null, onClick: () -> Unit) {
    // clickable comes before padding, so the padded area around the content also takes the tap.
    Row(Modifier.fillMaxWidth().clickable(onClick = onClick).padding(16.dp, 14.dp), verticalAlignment = Alignment.CenterVertically) {
        // Portal rows pass no icon and start straight with the title.
        icon?.invoke(currentComposer, 0)
        // The weighted box takes the width left over, pushing any value to the row's end.
        Box(Modifier.weight(1f).padding(start = 8.dp)) { title() }
        // Only the entity row passes a value, here the entity's name.
        if (value != null) Text(value, color = MaterialTheme.colorScheme.outline)
    }
    // The divider sits outside the Row, under it, inset 16dp on each side.
    HorizontalDivider(Modifier.padding(horizontal = 16.dp))
}

/**
 * The string is read at composition, so it follows the current configuration's language.
 */
private fun label(id: Int): @Composable () -> Unit = { Text(stringResource(id)) }
/**
 * Adapts a lowered ComposableLambda to a plain composable by invoking it with the current composer
 * and changed 0.
 */
private fun ComposableLambda.slot(): @Composable () -> Unit = { invoke(currentComposer, 0) }

/**
 * Lowered `AccountProfileContent(modifier, ...)`, written from [ProfileContent]'s call: the account ([ProfileInfoCard],
 * logged out its login button) with its last logins ([LoginStatusRow]), the entity, the entity's client-portal pages
 * (by their index in [items]) and the settings pages; the log-out is its host's ([profileui.ProfileDetails]).
 */
@Suppress("UNUSED_PARAMETER")
fun AccountProfileContent(
    modifier: Modifier, isLoggedIn: Boolean, isReady: Boolean, account: String, lastLogin: String, lastFailedLogin: String,
    entity: String, items: List<QuickLinkBean>, login: LoginRouteAction, notifySetting: LoginGatedProductAction,
    products: ProductActivityLauncher, tradeCalendar: TradeCalendarLauncher, aboutUs: AboutUsLauncher,
    generalSet: GeneralSetLauncher, accountSecurity: LoginGatedGeneralSetAction, tradeQuote: TradeQuoteLauncher,
    selectEntity: OpenEntitySelectFunction, clientPortal: ProfileItemClickFunction, composer: Composer, changed: Int, changed1: Int,
) = composer.content {
    Column(modifier.fillMaxSize().verticalScroll(rememberScrollState())) {
        // The card shows when logged in or ready; isLoggedIn lets it choose between the account
        // and the login button, and its other parameters are passed blank.
        if (isLoggedIn || isReady) ProfileInfoCard(account, "", "", 0f, isLoggedIn, login, currentComposer, 0)
        // The last and last failed logins show only when logged in.
        if (isLoggedIn) LoginStatusRow(lastLogin, lastFailedLogin)(currentComposer, 0)
        ProfileRow(SettingsEntries.profileSelectEntityItem, SettingsEntries.selectEntityItem.slot(), entity, selectEntity)
        // Only links whose linkId is in portalTitles get a row, but the title and click use the
        // index in the whole items list; with items A, B, C and only C listed, one row shows and
        // calls clientPortal(2).
        items.forEachIndexed { index, item ->
            if (item.linkId in portalTitles) ProfileRow(null, { TradeItemsLambda(items)(index) }) { clientPortal(index) }
        }
        // Each settings row takes its icon from SettingsEntries; its title is a string resource
        // through label or a SettingsEntries lambda through slot.
        ProfileRow(SettingsEntries.accountSecurityItem, label(Strings.account_security), onClick = accountSecurity)
        ProfileRow(SettingsEntries.notifySettingItem, SettingsEntries.notificationSettingsItem.slot(), onClick = notifySetting)
        ProfileRow(SettingsEntries.tradeQuoteItem, label(Strings.trade_quote), onClick = tradeQuote)
        ProfileRow(SettingsEntries.productsItem, label(Strings.products), onClick = products)
        ProfileRow(SettingsEntries.profileCalendarItem, SettingsEntries.tradingCalendarItem.slot(), onClick = tradeCalendar)
        ProfileRow(SettingsEntries.generalItem, label(Strings.general), onClick = generalSet)
        ProfileRow(SettingsEntries.aboutItem, SettingsEntries.aboutUsItem.slot(), onClick = aboutUs)
    }
}

/** Confirms the log-out: closes the dialog ([shown]) and runs [logout]. */
class LogoutConfirmAction(@Suppress("unused") private val kind: Int, private val logout: () -> Unit,
                          private val shown: androidx.compose.runtime.MutableState<Boolean>) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        // The dialog state is cleared first, so it is already closed when logout runs, even if
        // logout throws.
        shown.value = false
        logout()
    }
}
