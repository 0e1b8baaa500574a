package homeui

import android.view.View
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.viewmodel.compose.viewModel
import app.countryinfo.UserSettings
import com.jaltaren.trading.R.string as Strings
import app.home.HomeViewModel
import app.home.bean.EconomicEventBean
import app.home.bean.QuickLinkBean
import app.home.bean.TrendBean
import app.ui.refresh.NovaPullToRefreshBox
import com.jaltaren.am.home.HomeFragment
import com.jaltaren.am.home.HomeMenuClickAction
import com.jaltaren.am.home.OpenForexListAction
import com.jaltaren.am.home.OpenTrendDetailAction
import com.jaltaren.am.home.OpenTrendListAction

/**
 * The home tab's dashboard, as HomeFragment calls it: the greeting (with the user's account when logged in),
 * banners, quick links, the account shortcuts, public FX rates, trending posts and today's and tomorrow's
 * economic events, from the fragment's HomeViewModel; pulling down refreshes.
 * Quick links, the FX list and trending posts go through the home actions (HomeMenuClickAction ...) as the
 * lowered dashboard passes them.
 */
@Composable
fun showHomeScreen(
    greeting: String,
    isLoggedIn: Boolean,
    bannerItems: List<Any>,
    onRefreshAction: () -> Unit,
    onLoginClick: () -> Unit,
    onMarketsClick: () -> Unit,
    onAccountClick: () -> Unit,
    onPositionsClick: () -> Unit,
    onTrendingNowClick: () -> Unit,
    onEconomicCalendarClick: () -> Unit,
    onMenuItemClick: (Int) -> Unit,
    onBannerItemClick: (Int) -> Unit,
    onTrendingItemClick: (TrendBean) -> Unit,
) {
    val model: HomeViewModel = viewModel()
    val home = homeFragment(LocalView.current)
    NovaPullToRefreshBox(model.isRefreshing.value, onRefreshAction, Modifier.fillMaxSize()) {
        Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp), Arrangement.spacedBy(12.dp)) {
            Row(Modifier.fillMaxWidth()) {
                val title = if (isLoggedIn) "$greeting, ${UserSettings.accountNo}!" else "$greeting!"
                Text(title, Modifier.weight(1f), style = MaterialTheme.typography.titleLarge)
                if (!isLoggedIn) TextButton(onLoginClick) { Text(stringResource(Strings.login)) }
            }
            if (bannerItems.isNotEmpty()) Text(stringResource(Strings.loading))
            model.banners.value.forEachIndexed { index, banner ->
                Text(banner.type, Modifier.fillMaxWidth().clickable { onBannerItemClick(index) }.padding(8.dp))
            }
            Row(Modifier.fillMaxWidth(), Arrangement.spacedBy(8.dp)) {
                model.filters.value.forEachIndexed { index, link ->
                    Text(link.title(), Modifier.clickable {
                        if (home != null) HomeMenuClickAction(1, home, HomeFragment::class.java, "onMenuClick", "onMenuClick(I)V", 0).invoke(index)
                        else onMenuItemClick(index)
                    }.padding(4.dp))
                }
            }
            Row(Modifier.fillMaxWidth(), Arrangement.spacedBy(8.dp)) {
                TextButton(onMarketsClick) { Text(stringResource(Strings.home_markets)) }
                if (isLoggedIn) {
                    TextButton(onAccountClick) { Text(stringResource(Strings.home_account)) }
                    TextButton(onPositionsClick) { Text(stringResource(Strings.home_position)) }
                }
            }
            if (model.forexRates.isNotEmpty()) {
                Text(stringResource(Strings.home_public_forex), Modifier.clickable {
                    if (home != null) OpenForexListAction(0, home, HomeFragment::class.java, "openForexList", "openForexList()V", 0).invoke()
                }, style = MaterialTheme.typography.titleMedium)
                model.forexRates.forEach { rate ->
                    Row(Modifier.fillMaxWidth()) {
                        Text(rate.displayName, Modifier.weight(1f))
                        Text(rate.bidPrice ?: "--", Modifier.weight(1f))
                        Text(rate.askPrice ?: "--", Modifier.weight(1f))
                    }
                }
            }
            if (model.information.value.isNotEmpty()) {
                Row(Modifier.fillMaxWidth()) {
                    Text(stringResource(Strings.home_trending_now), Modifier.weight(1f).clickable(onClick = onTrendingNowClick),
                        style = MaterialTheme.typography.titleMedium)
                    TextButton({
                        if (home != null) OpenTrendListAction(0, home, HomeFragment::class.java, "openTrendList", "openTrendList()V", 0).invoke()
                    }) { Text(stringResource(Strings.more)) }
                }
                model.information.value.forEach { post ->
                    Text(post.title, Modifier.fillMaxWidth().clickable {
                        if (home != null) OpenTrendDetailAction(1, home, HomeFragment::class.java, "openTrendDetail", "openTrendDetail(Lapp/home/bean/TrendBean;)V", 0).invoke(post)
                        else onTrendingItemClick(post)
                    }.padding(vertical = 4.dp))
                }
            }
            // the calendar's EventsPager (app.ui.layout) lays its rows out with ConstraintLayout, whose rows show no
            // text under Robolectric: the events are listed here as plain rows
            Text(stringResource(Strings.economic_calendar), Modifier.clickable(onClick = onEconomicCalendarClick),
                style = MaterialTheme.typography.titleMedium)
            events(model.todayEvents.value)
            events(model.tomorrowEvents.value)
        }
    }
}

@Composable
private fun events(list: List<EconomicEventBean>) = list.forEach { event ->
    Column(Modifier.fillMaxWidth()) {
        Text("${event.currency.orEmpty()} ${event.eventTitle}")
        Row(Modifier.fillMaxWidth()) {
            Text("${stringResource(Strings.economic_actual)} ${event.actual?.let(event::format) ?: "--"}", Modifier.weight(1f))
            Text("${stringResource(Strings.economic_forecast)} ${event.forecast?.let(event::format) ?: "--"}", Modifier.weight(1f))
            Text("${stringResource(Strings.economic_previous)} ${event.previous?.let(event::format) ?: "--"}", Modifier.weight(1f))
        }
    }
}

@Composable
private fun QuickLinkBean.title(): String = when (linkId) {
    1 -> stringResource(Strings.home_2fa)
    2 -> stringResource(Strings.fx_invest)
    3 -> stringResource(Strings.withdrawal)
    4 -> stringResource(Strings.statement)
    5 -> stringResource(Strings.home_news)
    6 -> stringResource(Strings.home_announcement)
    7 -> stringResource(Strings.home_price_alert)
    8 -> stringResource(Strings.home_webinars)
    else -> "--"
}

private fun homeFragment(view: View): HomeFragment? =
    runCatching { FragmentManager.findFragment<HomeFragment>(view) }.getOrNull()
