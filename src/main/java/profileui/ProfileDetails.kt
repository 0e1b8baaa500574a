package profileui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.entityselect.Strings
import app.home.bean.QuickLinkBean
import com.jaltaren.trading.R

// The profile tab's screen, written from ProfileFragment's call (the lowered ProfileDetails of app/profile/ui is the
// profile-screens area's).

/** The client-portal pages by quick-link id (ProfileItemClickFunction's cases). */
internal val portalTitles = mapOf(4 to Strings.statement, 3 to Strings.withdrawal, 9 to Strings.fund_deposit, 10 to Strings.fund_deposit_history, 2 to Strings.fx_invest)

@Composable
private fun ProfileRow(title: String, value: String? = null, onClick: () -> Unit) {
    Row(Modifier.fillMaxWidth().clickable(onClick = onClick).padding(16.dp, 14.dp)) {
        Text(title, Modifier.weight(1f))
        if (value != null) Text(value, color = MaterialTheme.colorScheme.outline)
    }
    HorizontalDivider(Modifier.padding(horizontal = 16.dp))
}

/**
 * The account (or a login button), the entity, the entity's client-portal pages (by their index in [items]), the
 * settings pages and, logged in, log out.
 */
@Composable
fun ProfileDetails(
    isLoggedIn: Boolean, isReady: Boolean, account: String, lastLogin: String, lastSync: String, entity: String,
    items: List<QuickLinkBean>, onLogin: () -> Unit, onNotifySetting: () -> Unit, onProducts: () -> Unit,
    onTradeCalendar: () -> Unit, onLogout: (() -> Unit)?, onAboutUs: () -> Unit, onGeneralSet: () -> Unit,
    onAccountSecurity: () -> Unit, onTradeQuote: () -> Unit, onSelectEntity: () -> Unit, onClientPortal: (Int) -> Unit,
) {
    Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState())) {
        Text(stringResource(Strings.profile), Modifier.padding(16.dp), fontSize = 20.sp)
        if (isLoggedIn) {
            Column(Modifier.padding(16.dp, 0.dp)) {
                Text(account, fontSize = 18.sp)
                Text("${stringResource(Strings.last_login)}: $lastLogin", fontSize = 12.sp)
                Text("${stringResource(R.string.profile_last_sync)}: $lastSync", fontSize = 12.sp)
            }
        } else if (isReady) {
            Button(onLogin, Modifier.padding(16.dp, 0.dp)) { Text(stringResource(Strings.login)) }
        }
        ProfileRow(stringResource(Strings.select_entity), entity, onSelectEntity)
        items.forEachIndexed { index, item ->
            portalTitles[item.linkId]?.let { ProfileRow(stringResource(it).replace("\n", " ")) { onClientPortal(index) } }
        }
        ProfileRow(stringResource(Strings.account_security), onClick = onAccountSecurity)
        ProfileRow(stringResource(Strings.notification_settings), onClick = onNotifySetting)
        ProfileRow(stringResource(Strings.trade_quote), onClick = onTradeQuote)
        ProfileRow(stringResource(Strings.products), onClick = onProducts)
        ProfileRow(stringResource(Strings.trading_calendar), onClick = onTradeCalendar)
        ProfileRow(stringResource(Strings.general), onClick = onGeneralSet)
        ProfileRow(stringResource(Strings.about_us), onClick = onAboutUs)
        if (isLoggedIn && onLogout != null) {
            OutlinedButton(onLogout, Modifier.fillMaxWidth().padding(16.dp)) { Text(stringResource(R.string.profile_logout)) }
        }
    }
}
