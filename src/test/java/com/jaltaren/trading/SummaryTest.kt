package com.jaltaren.trading

import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import api.TradeRepository
import api.placeOrder
import app.calc.calculateSettlement
import app.countryinfo.AppSettings
import app.countryinfo.UserSettings
import app.global.GlobalValue
import app.global.LoginSignal
import app.summary.ui.AmendOrderViewModel
import app.trade.TradeEntry
import app.update.UpdateDialogs
import cn.jpush.android.api.NotificationMessage
import cn.jpush.android.service.JCommonService
import com.jaltaren.am.app.NovaApp
import com.jaltaren.am.summary.PositionActivity
import com.jaltaren.am.summary.SummaryFragment
import com.jaltaren.am.trade.TradeActivity
import com.jaltaren.am.marketdepth.MarketDepthActivity
import java.math.BigDecimal
import java.math.RoundingMode
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import standin.TradingServer
import summary.bean.ExchangeRateBean
import summary.bean.OpenPositionInstrumentBean
import trade.order.validation.OrderRequest

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON) // the stand-in server starts before the app
class SummaryTest {
    private val server = TradingServer().start()
    /**
     * A short poll step for the many waits below.
     */
    private val step = Duration.ofMillis(20)

    @get:Rule
    val rule = createEmptyComposeRule()

    @After
    fun stop() = server.close()

    /**
     * Logs in as the other tests do (a token the server knows), then opens the summary: as MainActivity's fourth tab,
     * or as the home screen's positions card opens PositionActivity.
     */
    private fun openSummary(asTab: Boolean): AmendOrderViewModel {
        val app = ApplicationProvider.getApplicationContext<NovaApp>()
        // The server is given token T-1 for session S-1, and the app is set to the same pair.
        server.sessions["T-1"] = "S-1"
        UserSettings.sessionId = "S-1"
        UserSettings.countryCode = "T-1"
        GlobalValue.getInstance().emitLoginSignal(LoginSignal.OK)
        // Waits for the login before a screen opens, so the summary loads as logged in.
        waitUntil { GlobalValue.getInstance().isLoggedIn() }
        val fragments = if (asTab) {
            val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
            // Index 3 is the fourth tab, the summary.
            main.mBinding.tabBar.selectTab(3)
            waitUntil { main.supportFragmentManager.fragments.any { it is SummaryFragment } }
            main.supportFragmentManager.fragments
        } else {
            val home = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
            // Logged in, so this starts PositionActivity, which is then built from the recorded
            // intent.
            UpdateDialogs.openOrLogin(home, Intent(home, PositionActivity::class.java))
            Robolectric.buildActivity(PositionActivity::class.java, shadowOf(home).nextStartedActivity).setup().get().supportFragmentManager.fragments
        }
        val model = (fragments.single { it is SummaryFragment } as SummaryFragment).viewModel
        // orderNo reads "--" until the account loads; the wait also needs an unrealised P&L on
        // some position.
        waitUntil(20000, step) { model.orderNo.value != "--" && model.orderList.any { it.tradeUPL != null } }
        return model
    }

    @Test
    fun theAccountIsShownInTheChosenCurrencyAtTheServersRate() {
        val model = openSummary(asTab = true)
        rule.onNodeWithText("100000.00").assertExists() // balance, USD
        // 10000 for 2 lots makes 5000 a lot, as the 15000 for 3 lots below.
        rule.onNodeWithText("10000.00").assertExists() // initial margin: 2 lots of HSI

        rule.onNodeWithText("USD").performClick()
        rule.onNodeWithText("HKD").performClick()
        // 100000 / 0.128 = 781250 HKD, and the margin 10000 / 0.128 = 78125 HKD.
        waitUntil(20000, step) { model.orderNo.value == "781250.00" } // 1 HKD = 0.128 USD
        rule.onNodeWithText("781250.00").assertExists()
        rule.onNodeWithText("78125.00").assertExists()
        // The chosen currency is kept in the settings.
        assertEquals("HKD", AppSettings.appSettings2.getString("selected_currency", null))
    }

    @Test
    fun positionsFollowTheFeedAndAFilledOrderRefreshesTheSummary() {
        val model = openSummary(asTab = false)
        rule.onNodeWithText("HSI Dec 25").assertExists()
        // The same object is updated in place, so its fields are re-read in the waits below.
        val hsi = model.orderList.single()
        // unrealised P&L: (last - 24900) x 50 x 2 lots in HKD, shown in USD
        fun upl(price: BigDecimal) = (price - BigDecimal(24900)) * BigDecimal(100) * BigDecimal("0.128")
        val first = hsi.marketPrice!!
        // Waits for a tick other than the first, and for the P&L matching it; compareTo ignores
        // scale.
        waitUntil(20000, step) { hsi.marketPrice != first && hsi.tradeUPL?.compareTo(upl(hsi.marketPrice!!)) == 0 }

        /** Places HSI order [id] at 25000 (buy 1, sell 2); the server fills it and its push server tells the app. */
        fun fillAt25000(id: String, buySell: Int, lots: Int, openClose: String) {
            val order = OrderRequest('F', "F.HKFE.HSI", "FHSI2512", buySell, BigDecimal(lots), "DAY", openClose, "L").apply { limitPrice = BigDecimal(25000) }
            // The server numbers orders in turn, so the first placed is O1.
            assertEquals(id, runBlocking { placeOrder(order.toMap(), TradeEntry.Watchlist, 'F', TradeRepository()) }.data)
            JCommonService.deliver(ApplicationProvider.getApplicationContext(), NotificationMessage(JSONObject().put("content_type", 1).put("content", server.fill(id)).toString()))
        }
        fillAt25000("O1", 1, 1, "O")

        waitUntil(20000, step) { model.orderList.singleOrNull()?.openQty?.compareTo(BigDecimal(3)) == 0 }
        // (2 x 24900 + 25000) / 3 = 74800 / 3 = 24933.333...
        assertEquals(BigDecimal("24933.33"), model.orderList.single().averagePrice) // shown with the decimals + 2
        // 3 lots x 5000 = 15000.
        waitUntil(20000, step) { model.orderType.value == "15000.00" } // initial margin of 3 lots

        // all 3 closed at 25000: realised (25000 - 24933.33) x 50 x 3 lots in HKD, which the summary adds to the unchanged balance
        fillAt25000("O2", 2, 3, "C")
        // 3 x 25000 - 74800 = 200; x 50 = 10000 HKD; x 0.128 = 1280 USD. It is rounded to 2 places
        // because the scales differ.
        waitUntil(20000, step) { model.orderList.isEmpty() && model.price.value.setScale(2, RoundingMode.HALF_UP) == BigDecimal("1280.00") }
        // Equity is the unchanged balance 100000 plus the 1280 realised.
        assertEquals("100000.00" to BigDecimal("101280.00"), model.orderNo.value to model.fee.value.setScale(2, RoundingMode.HALF_UP)) // balance, equity
    }

    @Test
    fun aPositionSettledInACurrencyListedOnlyFromUsdIsShownAtTheInverseRate() {
        // HKD is listed only from USD, so the app must invert 7.8125 to get the same 0.128.
        server.usdRates -= "HKD"
        server.ratesFromUsd["HKD"] = "7.8125" // 1 USD = 7.8125 HKD, so 1 HKD = 0.128 USD
        val hsi = openSummary(asTab = false).orderList.single()
        waitUntil(20000, step) { hsi.tradeUPL?.compareTo((hsi.marketPrice!! - BigDecimal(24900)) * BigDecimal(100) * BigDecimal("0.128")) == 0 }
    }

    @Test
    fun settlementInAnotherCurrencyKeepsTheInverseRatesDecimals() {
        // traded in USD, settled in HKD, the server listing HKD to USD only: 1 / 0.128 = 7.8125 HKD a USD
        val instrument = OpenPositionInstrumentBean(BigDecimal(50), 0, BigDecimal.ONE, "F.HKFE.HSI", 1, "PV", "HKD", "USD", false)
        val rates = listOf(ExchangeRateBean("HKD", BigDecimal("0.128"), "USD"))
        // (25000 - 24900) x 50 x 2 = 10000 USD; x 7.8125 = 78125 HKD. stripTrailingZeros makes the
        // scale irrelevant.
        assertEquals("78125", calculateSettlement(BigDecimal(25000), BigDecimal(24900), BigDecimal(2), 'F', instrument, rates).stripTrailingZeros().toPlainString())
    }

    @Test
    fun aPositionsContractDialogOpensTheTicketAndTheDepthOfItsSeries() {
        openSummary(asTab = true)
        val app = shadowOf(ApplicationProvider.getApplicationContext<NovaApp>())
        // The dialog is opened anew for each item.
        for ((item, page) in listOf("Place order" to TradeActivity::class, "Market depth" to MarketDepthActivity::class)) {
            rule.onNodeWithText("HSI Dec 25").performClick()
            rule.onNodeWithText(item).performClick()
            // The peek leaves the intent in place; nextStartedActivity consumes it, so each pass
            // sees only its own.
            waitUntil(20000, step) { app.peekNextStartedActivity() != null }
            val intent = app.nextStartedActivity
            // The position's series code is passed on as "_series_code".
            assertEquals(page.java.name to "FHSI2512", intent.component!!.className to intent.getStringExtra("_series_code"))
        }
    }
}
