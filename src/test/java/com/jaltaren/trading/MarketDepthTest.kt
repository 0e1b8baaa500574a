package com.jaltaren.trading

import androidx.activity.ComponentActivity
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import app.countryinfo.UserSettings
import app.global.GlobalValue
import app.global.LoginSignal
import app.navigation.RouteBuilder
import app.pmp.PMPManager
import com.jaltaren.am.app.NovaApp
import com.jaltaren.am.marketdepth.MarketDepthActivity
import java.math.BigDecimal
import java.time.Duration
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import android.os.Looper
import androidx.compose.ui.text.AnnotatedString
import com.jaltaren.am.trade.AmendOrderActivity
import org.robolectric.shadows.ShadowDialog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import standin.TradingServer

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON) // the stand-in server starts before the app
class MarketDepthTest {
    private val server = TradingServer().start()
    private val feed = server.feed.instruments.getValue("E.HKEX.700")
    private val step = Duration.ofMillis(20)

    @Before
    fun login() {
        server.pushDevice = ApplicationProvider.getApplicationContext<NovaApp>() // order-state pushes reach the app
        endEndlessAnimations() // the order rows' menus
        server.openSession()
        GlobalValue.getInstance().emitLoginSignal(LoginSignal.OK) // the feed connects as after a login
        waitUntil(20000, step) { PMPManager.instance.isActive('E') }
    }

    @After
    fun stop() = server.close()

    private lateinit var depth: org.robolectric.android.controller.ActivityController<MarketDepthActivity>

    /** The symbol menu's market depth (DepthAction) opens the route with the series code. */
    private fun open(): MarketDepthActivity {
        val home = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        RouteBuilder("/MarketDepth").putExtra("_series_code", "E700").putExtra("_price_quote_id", "Q1").navigate(home, -1)
        depth = Robolectric.buildActivity(MarketDepthActivity::class.java, shadowOf(home).nextStartedActivity).setup()
        return depth.get()
    }

    /** The ladder's rows: number, price, volume. */
    private fun rows(page: MarketDepthActivity): List<Pair<List<String>, SemanticsNode>> = Screen.nodes(page.window.decorView)
        .mapNotNull { node -> node.config.getOrNull(SemanticsProperties.Text)?.map { it.text }?.takeIf { it.size == 3 }?.let { it to node } }

    private fun price(row: List<String>) = row[1].toBigDecimalOrNull()

    @Test
    fun theLadderOfASymbolFollowsTheFeedsPricesAndDepth() {
        val page = open()
        val seen = mutableSetOf<BigDecimal>()
        waitUntil(15000, step) {
            val last = synchronized(feed) { feed.last }
            val bestBid = page.viewModel.selectedTab.value.toList().firstOrNull { it.price.compareTo(last - feed.tick) == 0 }
            // the level at the best bid: its depth volume and the best bid's (10 + 10); the last price above the ladder
            if (bestBid?.fallbackText == "20" && page.viewModel.lastPrice.value == last.toPlainString()) seen += last
            seen.size >= 3
        }
    }

    /** The ladder's levels on either side of the middle (numbered 1 from it): the user scrolls there and taps the ask's, then the bid's. */
    @Test
    fun aTapOnALevelOfTheLadderPlacesALimitOrderAtItsPriceOnItsSide() {
        val page = open()
        waitUntil(15000, step) { page.viewModel.selectedTab.value.isNotEmpty() && rows(page).isNotEmpty() }
        val middle = page.viewModel.selectedTab.value.size / 2
        Screen.nodes(page.window.decorView).first { SemanticsActions.ScrollToIndex in it.config }.config[SemanticsActions.ScrollToIndex].action!!(middle - 3)
        for ((side, pick) in listOf<Pair<String, (List<Pair<List<String>, SemanticsNode>>) -> Pair<List<String>, SemanticsNode>>>(
            "2" to { it.first { r -> r.first[0] == "1" } }, "1" to { it.last { r -> r.first[0] == "1" } })) {
            val (row, node) = pick(rows(page))
            val placed = server.orders.size
            node.config[SemanticsActions.OnClick].action!!()
            waitUntil(20000, step) { server.orders.size > placed }
            val (product, order) = server.orders.values.last()
            assertEquals(listOf('E', "L", side, row[1]), listOf(product) + listOf("OrderType", "BuySell", "LimitPrice").map { order.getValue(it).jsonPrimitive.content })
        }
    }

    /** The ticket's validity row opens the trade sheet (`MarketDepthContent`); the validity picked goes with the ladder's order. */
    @Test
    fun theValidityPickedInTheTicketsSheetGoesWithTheLaddersOrder() {
        val page = open()
        waitUntil(15000, step) { rows(page).isNotEmpty() && page.viewModel.client.isExpiryRequired() }
        Screen.nodes(page.window.decorView).dropWhile { "DAY" !in it.shown() } // the validity row's arrow
            .first { SemanticsActions.OnClick in it.config }.config[SemanticsActions.OnClick].action!!()
        waitUntil { (page.supportFragmentManager.findFragmentByTag("TradeSheetDialog") as? androidx.fragment.app.DialogFragment)?.dialog != null }
        (page.supportFragmentManager.findFragmentByTag("TradeSheetDialog") as androidx.fragment.app.DialogFragment).dialog!!.window!!.decorView.click("GTC")
        waitUntil { page.texts().contains("GTC") }
        val middle = page.viewModel.selectedTab.value.size / 2 // the levels next to the middle, as a user scrolls there
        Screen.nodes(page.window.decorView).first { SemanticsActions.ScrollToIndex in it.config }.config[SemanticsActions.ScrollToIndex].action!!(middle - 3)
        val placed = server.orders.size
        rows(page).first { it.first[0] == "1" }.second.config[SemanticsActions.OnClick].action!!()
        waitUntil(20000, step) { server.orders.size > placed }
        assertEquals("GTC", server.orders.values.last().second.getValue("ExpiryType").jsonPrimitive.content)
    }

    private fun MarketDepthActivity.texts() = Screen.nodes(window.decorView).flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { t -> t.text } }

    /** Opens the working order's menu (its row's button, the page's last without text) and taps [item] in it. */
    private fun MarketDepthActivity.menu(item: String) {
        Screen.nodes(window.decorView).last { n -> n.config.getOrNull(SemanticsProperties.Role) == Role.Button && n.config.getOrNull(SemanticsProperties.Text) == null }
            .config[SemanticsActions.OnClick].action!!()
        waitUntil { Screen.windows().any { w -> Screen.nodes(w).any { item in it.shown() } } } // its popup
        Screen.windows().last { w -> Screen.nodes(w).any { item in it.shown() } }.click(item)
    }

    /** A buy placed from the ladder far below the market, amended from its menu, then cancelled there: the page's list follows each. */
    @Test
    fun anOrderPlacedFromTheLadderIsListedAmendedAndCancelledFromItsMenu() {
        val page = open()
        waitUntil(15000, step) { page.viewModel.selectedTab.value.isNotEmpty() && rows(page).isNotEmpty() }
        val middle = page.viewModel.selectedTab.value.size / 2 // the bid's levels 25 and further below the middle
        Screen.nodes(page.window.decorView).first { SemanticsActions.ScrollToIndex in it.config }.config[SemanticsActions.ScrollToIndex].action!!(middle + 25)
        val (row, node) = rows(page).first()
        node.config[SemanticsActions.OnClick].action!!()
        waitUntil(20000, step) { server.orders.isNotEmpty() }
        val (id, placed) = server.orders.entries.single().let { it.key to it.value.second }
        assertEquals(listOf("1", row[1].toBigDecimal()), listOf(placed.getValue("BuySell").jsonPrimitive.content, placed.getValue("LimitPrice").jsonPrimitive.content.toBigDecimal()))
        waitUntil(20000, step) { page.texts().any { "@ ${row[1].toBigDecimal().stripTrailingZeros().toPlainString()} · L" in it } } // listed

        page.menu("Amend order")
        val amend = Robolectric.buildActivity(AmendOrderActivity::class.java, shadowOf(page).nextStartedActivity).setup().get()
        depth.pause().stop() // the amend screen covers the page
        waitUntil(20000, step) { amend.viewModel.setupDone.value == true && Screen.nodes(amend.window.decorView).any { SemanticsActions.SetText in it.config } }
        Screen.nodes(amend.window.decorView).first { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == "Limit price" } && SemanticsActions.SetText in n.config }
            .config[SemanticsActions.SetText].action!!(AnnotatedString("310"))
        amend.window.decorView.click("Amend")
        waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        ShadowDialog.getLatestDialog().window!!.decorView.click("Yes") // the confirmation before amending
        waitUntil(20000, step) { server.orders.getValue(id).second.getValue("LimitPrice").jsonPrimitive.content.toBigDecimal().compareTo(BigDecimal(310)) == 0 && amend.isFinishing }
        depth.restart().resume() // back on the page
        waitUntil(20000, step) { page.texts().any { "@ 310 · L" in it } } // the amended order

        page.menu("Cancel order")
        waitUntil { Screen.nodes(Screen.windows().last()).any { n -> n.shown().contains("Yes") } } // the confirmation
        Screen.windows().last().click("Yes")
        waitUntil(20000, step) { server.orderStates[id] == "Cancelled" }
        waitUntil(20000, step) { ShadowDialog.getLatestDialog()?.isShowing != true } // the loading dialog gone
        waitUntil(20000, step) { page.texts().none { " @ " in it } } // the list loaded again without it
    }
}
