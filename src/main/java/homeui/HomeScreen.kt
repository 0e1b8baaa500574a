/*
 * Renders the home dashboard by passing the lowered `app.ui.layout.showHomeScreen` its data and a
 * set of action objects, each bound to a method of the HomeFragment that hosts the current view.
 * The fragment is looked up first, because every action and the view model come from it. The
 * greeting and login flag pass straight through, and the banner list is narrowed to its Int ids.
 */
package homeui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.LocalView
import androidx.fragment.app.FragmentManager
import app.home.bean.TrendBean
import com.jaltaren.am.home.EconomicCalendarAction
import com.jaltaren.am.home.HomeFragment
import com.jaltaren.am.home.HomeMenuClickAction
import com.jaltaren.am.home.OpenForexListAction
import com.jaltaren.am.home.OpenLoginAction
import com.jaltaren.am.home.OpenPositionAction
import com.jaltaren.am.home.OpenPositionSecondaryAction
import com.jaltaren.am.home.OpenTrendDetailAction
import com.jaltaren.am.home.OpenTrendListAction
import com.jaltaren.am.home.OpenWebViewAction
import com.jaltaren.am.home.RefreshAction

/**
 * The home tab's dashboard as HomeFragment calls it: the first commit's lowered `app.ui.layout.showHomeScreen`, its
 * actions the fragment's function references (bound to the HomeFragment this view belongs to) that the lowered call
 * takes in place of the lambdas here; the banner items are its dotted quick-link ids.
 */
@Suppress("UNUSED_PARAMETER")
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
    // findFragment walks up from the composition's view to the fragment that owns it. It throws
    // when no fragment owns the view or when that fragment is not a HomeFragment, so this
    // composable works only inside that fragment.
    val home = FragmentManager.findFragment<HomeFragment>(LocalView.current)
    // Each action records this as its owner class, next to the target method's name and JVM
    // signature.
    val owner = HomeFragment::class.java
    // Each action's first argument is its method's arity: 0 for the handlers that take no
    // argument, and 1 for the banner id, the menu id and the TrendBean. filterIsInstance drops any
    // banner item that is not an Int, so a list with no Int entries becomes an empty id list.
    app.ui.layout.showHomeScreen(
        greeting, isLoggedIn, bannerItems.filterIsInstance<Int>(),
        OpenLoginAction(0, home, owner, "actionLogin", "actionLogin()V", 0),
        RefreshAction(0, home, owner, "actionRefresh", "actionRefresh()V", 0),
        OpenForexListAction(0, home, owner, "actionMarkets", "actionMarkets()V", 0),
        OpenPositionAction(0, home, owner, "actionAccount", "actionAccount()V", 0),
        OpenPositionSecondaryAction(0, home, owner, "actionPositions", "actionPositions()V", 0),
        OpenTrendListAction(0, home, owner, "actionTrendingNow", "actionTrendingNow()V", 0),
        EconomicCalendarAction(0, home, owner, "actionEconomicCalendar", "actionEconomicCalendar()V", 0),
        OpenWebViewAction(1, home, owner, "actionBannerItemClick", "actionBannerItemClick(I)V", 0),
        HomeMenuClickAction(1, home, owner, "actionMenuItemClick", "actionMenuItemClick(I)V", 0),
        OpenTrendDetailAction(1, home, owner, "actionTrendingDetail", "actionTrendingDetail(Lapp/home/bean/TrendBean;)V", 0),
        home.homeViewModel, currentComposer, 0, 0,
    )
}
