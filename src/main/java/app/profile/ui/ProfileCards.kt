package app.profile.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.compose.joins.content
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.entityselect.Strings
import app.home.bean.QuickLinkBean
import com.jaltaren.am.profile.LoginRouteAction

/** The client-portal pages by quick-link id (ProfileItemClickFunction's cases). */
internal val portalTitles = mapOf(4 to Strings.statement, 3 to Strings.withdrawal, 9 to Strings.fund_deposit, 10 to Strings.fund_deposit_history, 2 to Strings.fx_invest)

/** A client-portal link of the profile page (its row's title, [TradeItemsLambda]): its page's title ([QuickLinkBean.linkId]). */
@Composable
fun QuickLinkItem(item: QuickLinkBean) {
    portalTitles[item.linkId]?.let { Text(stringResource(it).replace("\n", " ")) }
}

/** Lowered `ProfileSection(item)`: the link's row. */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
fun ProfileSection(item: QuickLinkBean, composer: Composer, changed: Int) {
    val block: @Composable () -> Unit = { QuickLinkItem(item) }
    (block as (Composer, Int) -> Unit)(composer, 0)
}

/**
 * Lowered `ProfileInfoCard(name, email, avatarUrl, fraction, status, onLogin)`: logged in ([status]) the account's
 * name and e-mail with the profile's completed [fraction]; else the login button.
 */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
fun ProfileInfoCard(name: String, email: String, avatarUrl: String, fraction: Float, status: Boolean, onLogin: LoginRouteAction,
                    composer: Composer, changed: Int) {
    val block: @Composable () -> Unit = {
        if (status) Column(Modifier.fillMaxWidth().padding(16.dp)) {
            Text(name, fontSize = 18.sp)
            Text(email, fontSize = 12.sp)
            if (fraction > 0f) LinearProgressIndicator(progress = { fraction }, Modifier.fillMaxWidth().padding(top = 8.dp))
        } else Button(onLogin, Modifier.padding(16.dp)) { Text(stringResource(Strings.login)) }
    }
    (block as (Composer, Int) -> Unit)(composer, 0)
}

/** Lowered `ProfileHeader(title, icon, checked, modifier, onToggle)`: the first commit's [ProfileHeader] (TradeScreenKt), its switch turning [checked] over. */
@Suppress("UNUSED_PARAMETER")
fun ProfileHeader(title: String, icon: ImageVector, checked: Boolean, modifier: Modifier, onToggle: (Boolean) -> Unit,
                  composer: Composer, changed: Int) = composer.content { ProfileHeader(title, icon, checked, modifier) { onToggle(!checked) } }
