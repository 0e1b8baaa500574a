/*
 * Drives the home tab. The fragment holds Compose state for the greeting, login flag and banners,
 * renders showHomeScreen from it, and routes each UI callback to a navigation or refresh action.
 * HomePageViewModel does the data refreshing. onResume subscribes to public forex quotes and, for
 * a logged-in user, tunes SummaryMgr's refresh timing. onViewCreated sets the greeting, starts
 * pageHolder's observation, and collects PublicPmpClient messages only while the view is resumed,
 * merging them into the view model's message list.
 */
package com.jaltaren.am.home

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import app.global.GlobalValue
import app.base.createComposeView
import app.home.bean.TrendBean
import com.jaltaren.am.home.forex.PublicPmpClient
import com.jaltaren.base.BaseFragment
import com.jaltaren.flutter.NovaFlutterActivity
import app.home.FragmentHolder
import app.home.HomePageViewModel
import homeui.showHomeScreen
import java.util.Calendar
import kotlinx.coroutines.launch
import login.LoginManager
import message.updateMessages
import com.jaltaren.trading.R
import app.summary.SummaryMgr
import toast.Toaster

class HomeFragment : BaseFragment() {

    /**
     * Compose state read inside createComposeView; writing a new value to any of these fields
     * recomposes the home screen.
     */
    val loginState: MutableState<Boolean> = mutableStateOf(false)
    val greeting: MutableState<String> = mutableStateOf("")
    val bannerItems: MutableState<List<Any>> = mutableStateOf(emptyList())
    /**
     * Alias of loginState, not separate state; both names refer to the same MutableState object.
     */
    val isLoggedIn = loginState
    var loaded = false

    val viewModel by viewModels<HomePageViewModel>()
    val homeViewModel get() = viewModel

    /**
     * FragmentHolder gets a back-reference to this fragment at construction, before observe is
     * called on it in onViewCreated.
     */
    val pageHolder = FragmentHolder().apply {
        fragment = this@HomeFragment
    }

    fun buildGreeting() = getGreeting()

    /**
     * Picks the greeting from the device's local hour of day: 9 gives the morning string, 14 the
     * afternoon string, and 18 through 23 the evening string.
     */
    fun getGreeting(): String {
        val hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY)
        return when {
            hour in 0..11 -> getString(R.string.home_greetings_morning)
            hour in 12..17 -> getString(R.string.home_greetings_afternoon)
            else -> getString(R.string.home_greetings_evening)
        }
    }



    private fun actionMarkets() {
        navigationService.gotoMarketFragment("markets")
    }

    private fun actionTrendingNow() {
        navigationService.gotoPopularSymbolList("Popular Symbol List")
    }

    /**
     * Opens the economic calendar as a Flutter route in its own activity; the extras carry the
     * route path and display options for NovaFlutterActivity.
     */
    private fun actionEconomicCalendar() {
        val context = this.requireContext()
        val intent = Intent(context, NovaFlutterActivity::class.java)
            .putExtra("route", "/economic_calendar")
            .putExtra("background_mode", "opaque")
            .putExtra("destroy_engine_with_activity", true)
        context.startActivity(intent)
    }

    private fun actionAccount() {
        navigationService.navigateTo(R.id.action_trigger_account)
    }

    /**
     * Trial-only accounts get a toast and stay on the home screen instead of navigating to
     * positions.
     */
    fun actionPositions() {
        if (GlobalValue.isOnlyTrialAccount) {
            Toaster.show(getString(R.string.trial_tips))
            return;
        }
        navigationService.navigateTo(R.id.action_trigger_positions)
    }

    private fun actionMenuItemClick(item: Int) {
        navigationService.gotoMarketFragment("favorites")
    }

    private fun actionLogin(){
        Navigator.native_auth_login_activity(this.requireContext())
    }
    private fun actionBannerItemClick(item: Int) {
        PfFgHomeBannerItemClick.handleBannerItemClick(context, item)
    }

    private fun actionTrendingDetail(item: TrendBean) {
        // Items whose symbol is null or empty are ignored, so tapping them does nothing.
        if (!item.symbol.isNullOrEmpty()) {
            Navigator.native_trading_detail_activity(requireContext(), item.symbol)
        }

    }

    fun refreshData() {
        viewModel.refreshHomePageData()
    }

    /**
     * The greeting refresh runs for every user, but home page data is refreshed only when logged
     * in, unlike refreshData, which refreshes unconditionally.
     */
    fun actionRefresh() {
        viewModel.refreshGreeting(true)
        if (LoginManager.instance().isLoggedIn()) {
            viewModel.refreshHomePageData()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return createComposeView {
            showHomeScreen(
                greeting = greeting.value,
                isLoggedIn = loginState.value,
                bannerItems = bannerItems.value,
                onRefreshAction = { actionRefresh() },
                onLoginClick = {
                    actionLogin()
                },
                onMarketsClick = { actionMarkets() },
                onAccountClick = { actionAccount() },
                onPositionsClick = { actionPositions() },
                onTrendingNowClick = { actionTrendingNow() },
                onEconomicCalendarClick = { actionEconomicCalendar() },
                onMenuItemClick = { actionMenuItemClick(it) },
                onBannerItemClick = { actionBannerItemClick(it) },
                onTrendingItemClick = { it -> actionTrendingDetail(it) }
            )
        }
    }

    override fun onResume() {
        super.onResume()
        // 订阅金融行情
        viewModel.subscribePublicForex(true)


        // Only a logged-in user gets the 2000 ms SummaryMgr interval and the scheduled message;
        // the interval is set before the message is scheduled.
        if (LoginManager.instance().isLoggedIn()){
            // 设置刷新间隔，500 毫秒后调度消息 3
            SummaryMgr.InstanceHolder.instance().refreshIntervalMs = 2000L
            SummaryMgr.InstanceHolder.instance().scheduleMessage(3, 500)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The greeting is computed once each time the view is created.
        val greetingText = getGreeting()
        greeting.value = greetingText

        // 在视图生命周期达到 CREATED 时由 pageHolder 启动观察
        pageHolder.observe(viewLifecycleOwner, Lifecycle.State.CREATED)

        // 订阅金融行情
        viewLifecycleOwner.lifecycleScope.launch {
            val connection = PublicPmpClient.instance().messages
            val lifecycle = viewLifecycleOwner.lifecycle
            val targetState = Lifecycle.State.RESUMED

            // Collection stops when the view drops below RESUMED and restarts on resume, so quotes
            // are not processed while the screen is paused. The coroutine ends with the view's
            // lifecycle scope.
            val flowWithLifecycle = connection.flowWithLifecycle(lifecycle, targetState)
            flowWithLifecycle.collect { tpVal ->
                // 列表非空时才用新值更新
                val messages = viewModel.messages
                if (messages.isNotEmpty()) {
                    updateMessages(messages, tpVal)
                }
            }
        }
    }

}
