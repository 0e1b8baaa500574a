/*
 * Prepares the app once the base application reports it is ready. It maps screen classes to route
 * paths and turns on Firebase analytics, performance and crash collection. It also starts the PMP
 * manager, sets a log level and starts JPush push. Last, it launches two global state observers in
 * the shared coroutine scope. Because the observers start last, the routes and services above are
 * already set up when they begin.
 */
package com.jaltaren.am.app

import app.announcement.GlobalStateObserver
import app.announcement.GlobalStateObserver2
import app.base.BaseApplication
import app.coroutine.ScopeHolder
import app.logging2.Logger2
import app.navigation.RouteRegistry
import app.pmp.PMPManager2
import cn.jpush.android.api.JPushInterface
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.google.firebase.perf.ktx.performance
import com.jaltaren.trading.MainActivity
import com.jaltaren.trading.alert.PriceAlertActivity
import com.jaltaren.trading.alert.PriceAlertHistoryActivity
import com.jaltaren.am.chart.ChartViewActivity
import com.jaltaren.am.login.LocationSelectActivity
import com.jaltaren.am.login.LoginActivity
import com.jaltaren.am.login.PasswdResetActivity
import com.jaltaren.am.marketdepth.MarketDepthActivity
import com.jaltaren.am.order.OrderMainFragment
import com.jaltaren.am.profile.TradeQuoteActivity
import com.jaltaren.am.trade.AmendOrderActivity
import com.jaltaren.am.trade.ContractSpecActivity
import com.jaltaren.am.trade.TradeActivity
import app.logging.Logger2 as AppConfig
import kotlinx.coroutines.launch
import registry.ServiceRegistry

class NovaApp : BaseApplication() {

    override fun onAppReady() {
        // Each call ties a screen class to a path string. OrderMainFragment, at /Order, is a
        // fragment but is registered the same way as the activities.
        RouteRegistry.register(TradeQuoteActivity::class.java, "/TradeQuote")
        RouteRegistry.register(MainActivity::class.java, "/Main")

        RouteRegistry.register(LocationSelectActivity::class.java, "/LocationSelect")
        RouteRegistry.register(LoginActivity::class.java, "/Login")
        RouteRegistry.register(PasswdResetActivity::class.java, "/ResetPasswd")

        RouteRegistry.register(ContractSpecActivity::class.java, "/ContractSpec")

        RouteRegistry.register(TradeActivity::class.java, "/Trade")
        RouteRegistry.register(AmendOrderActivity::class.java, "/AmendOrder")
        RouteRegistry.register(PriceAlertHistoryActivity::class.java, "/PriceAlertHistory")
        RouteRegistry.register(OrderMainFragment::class.java, "/Order")
        RouteRegistry.register(PriceAlertActivity::class.java, "/PriceAlert")
        RouteRegistry.register(ChartViewActivity::class.java, "/Chart")
        RouteRegistry.register(MarketDepthActivity::class.java, "/MarketDepth")

        // Inside apply, the Firebase receiver lets the analytics, performance and crashlytics
        // extension properties resolve. Each collector is switched on at runtime here.
        Firebase.apply {
            analytics.setAnalyticsCollectionEnabled(true)
            performance.isPerformanceCollectionEnabled = true
            crashlytics.isCrashlyticsCollectionEnabled = true
        }

        PMPManager2.init()
        Logger2.info("[PMP] PMPManager initialize")

        // AppConfig is an import alias for app.logging.Logger2, which is a different class from
        // the app.logging2.Logger2 used above. This sets the level on its shared holder instance.
        AppConfig.Holder.instance.level = 5

        // Reads the shared registry instance; the value itself is not used here
        val service = ServiceRegistry.instance

        Logger2.debug("Push, init")
        // Debug output is switched off before init so that init itself runs without it.
        JPushInterface.setDebugMode(false)
        JPushInterface.init(applicationContext)

        // Each observer is passed directly as the launch block and runs in its own coroutine.
        // Launch returns at once, so onAppReady does not wait for either observer. The first
        // observer gets this application.
        ScopeHolder.scope.launch(block = GlobalStateObserver(this))

        ScopeHolder.scope.launch(block = GlobalStateObserver2())
    }

    companion object {
        const val DEFAULT_CODE = 0
    }
}
