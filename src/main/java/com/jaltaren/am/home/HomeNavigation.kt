package com.jaltaren.am.home

import android.content.Context
import android.content.Intent
import androidx.fragment.app.FragmentActivity
import app.home.bean.TrendBean
import app.navigation.RouteBuilder
import app.update.UpdateDialogs
import com.jaltaren.am.summary.PositionActivity
import com.jaltaren.trading.MainActivity
import com.jaltaren.trading.R

/** Where the home tab's buttons lead: MainActivity's other tabs, the positions page. */
class HomeNavigation(private val fragment: HomeFragment) {
    private fun selectTab(position: Int) {
        (fragment.activity as? MainActivity)?.mBinding?.tabBar?.selectTab(position)
    }

    /** The markets (watchlist) tab. */
    fun gotoMarketFragment(@Suppress("UNUSED_PARAMETER") page: String) = selectTab(1)

    fun gotoPopularSymbolList(@Suppress("UNUSED_PARAMETER") title: String) = selectTab(1)

    fun navigateTo(actionId: Int) {
        when (actionId) {
            R.id.action_trigger_account -> selectTab(3)
            R.id.action_trigger_positions -> {
                val context = fragment.requireContext()
                UpdateDialogs.openOrLogin(context, Intent(context, PositionActivity::class.java))
            }
        }
    }
}

val HomeFragment.navigationService: HomeNavigation get() = HomeNavigation(this)

/** Pages HomeFragment opens by their native names. */
object Navigator {
    fun native_auth_login_activity(context: Context) = RouteBuilder("/Login").navigate(context, -1)

    fun native_trading_detail_activity(context: Context, symbol: String?) =
        RouteBuilder("/TradeQuote").putExtra("symbol", symbol.orEmpty()).navigate(context, -1)
}

/** A banner tapped on the home tab: its page (OpenWebViewAction) from the home tab of [context]. */
object PfFgHomeBannerItemClick {
    fun handleBannerItemClick(context: Context?, index: Int) {
        val home = (context as? FragmentActivity)?.supportFragmentManager?.fragments?.firstOrNull { it is HomeFragment } ?: return
        OpenWebViewAction(1, home, HomeFragment::class.java, "actionBannerItemClick", "actionBannerItemClick(I)V", 0).invoke(index)
    }
}

/** The post's type in the app's language. */
val TrendBean.localizedType: String get() = getLocalizedType()

/** The instrument a trending post is about: the server's posts name none, so they open their page instead. */
val TrendBean.symbol: String? get() = null
