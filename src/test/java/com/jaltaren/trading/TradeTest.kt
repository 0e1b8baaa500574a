package com.jaltaren.trading

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import app.amend.ContractSpecViewModel
import app.countryinfo.UserSettings
import app.navigation.RouteBuilder
import com.jaltaren.am.app.NovaApp
import com.jaltaren.am.trade.ContractSpecActivity
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import api.AmendOrderRepository
import api.TradeRepository
import api.placeOrder
import api.updateUserHideRDS
import app.trade.TradeEntry
import app.trade.bean.RDSBean
import com.jaltaren.am.trade.dialog.OrderDetailsBuilder
import java.math.BigDecimal
import java.util.TimeZone
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import trade.delegate.TradeDelegateShares
import trade.order.validation.OrderRequest
import standin.TradingServer
import com.jaltaren.am.trade.TradeActivity
import com.jaltaren.am.trade.TradeBaseFragment
import androidx.compose.ui.semantics.SemanticsNode

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON) // the stand-in server starts before the app
class TradeTest {
    private val server = TradingServer().start()

    @Before
    fun login() {
        ApplicationProvider.getApplicationContext<NovaApp>()
        server.openSession()
    }

    private val zone = TimeZone.getDefault()

    @After
    fun stop() {
        server.close()
        TimeZone.setDefault(zone)
    }

    private fun openSpec(seriesCode: String): ContractSpecActivity {
        val home = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        RouteBuilder("/ContractSpec").putExtra("_series_code", seriesCode).putExtra("_price_quote_id", "Q1").navigate(home, -1)
        return Robolectric.buildActivity(ContractSpecActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
    }

    private fun openTrade(seriesCode: String): TradeBaseFragment {
        val home = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        RouteBuilder("/Trade").putExtra("_series_code", seriesCode).navigate(home, -1)
        val trade = Robolectric.buildActivity(TradeActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        val ticket = trade.supportFragmentManager.findFragmentById(R.id.container) as TradeBaseFragment
        waitUntil { ticket.viewModel.delegate.hasSpec() && ticket.viewModel.delegate.orderTypes.isNotEmpty() }
        return ticket
    }

    /** The texts of the dialog [tag] over [ticket], and a click on the row or button showing [click]. */
    private fun dialog(ticket: TradeBaseFragment, tag: String, click: String? = null): List<String> {
        waitUntil { (ticket.childFragmentManager.findFragmentByTag(tag) as? DialogFragment)?.dialog != null }
        val nodes: List<SemanticsNode> = Screen.nodes((ticket.childFragmentManager.findFragmentByTag(tag) as DialogFragment).dialog!!.window!!.decorView)
        fun text(n: SemanticsNode) = n.config.getOrNull(SemanticsProperties.Text)?.joinToString()
        click?.let { c -> nodes.first { text(it) == c && SemanticsActions.OnClick in it.config }.config[SemanticsActions.OnClick].action!!() }
        return nodes.mapNotNull(::text)
    }


    @Test
    fun aSharesOrderFromTheTradeRouteIsPreviewedConfirmedAndPlaced() {
        val shares = openTrade("E0700")
        shares.requireView().click(shares.viewModel.delegate.getSelectedExpiry().orderTypeDesc, last = true) // the ticket's order type row
        dialog(shares, "TradeSheetDialog", click = "Market")
        shares.requireView().click("Buy", last = true) // the ticket's submit button
        val preview = dialog(shares, "OrderPreviewDialog", click = "Buy")
        assertTrue(preview.toString(), preview.containsAll(listOf("Buy", "700", "Market", "100", "Regular hours", "HKD")))
        waitUntil { server.orders.values.any { it.first == 'E' } }
        val (_, order) = server.orders.values.last()
        assertEquals(listOf("M", "100", "O"), listOf("OrderType", "OrderQuantity", "OpenOrClose").map { order.getValue(it).jsonPrimitive.content })

        // the forex ticket's order: TradeScreensTest (through its screen)
    }

    @Test
    fun aPreMarketSharesOrderPassesTheRiskDisclosureWhichCanBeHidden() {
        UserSettings.notifyEnabled = false // the login's HideRDS: not hidden
        val shares = openTrade("E0700")
        val delegate = shares.viewModel.delegate as TradeDelegateShares
        waitUntil { delegate.terms != null && delegate.orderList.orders.isNotEmpty() }
        delegate.onSelectAllowFill(1) // the allow-to-fill sheet: pre-market
        delegate.priceText = "300.2"
        shares.requireView().click("Buy", last = true)
        val disclosure = dialog(shares, "OrderRdsDialog")
        assertTrue(disclosure.containsAll(listOf(server.riskDisclosure + " See the statement.", "Do not show again"))) // its link's caption, then the full stop
        val rds = Screen.nodes((shares.childFragmentManager.findFragmentByTag("OrderRdsDialog") as DialogFragment).dialog!!.window!!.decorView)
        rds.first { SemanticsProperties.ToggleableState in it.config }.config[SemanticsActions.OnClick].action!!()
        dialog(shares, "OrderRdsDialog", click = "Continue")
        waitUntil { "T1" in server.hiddenRds }
        assertTrue(dialog(shares, "OrderPreviewDialog").contains("Pre-market"))
    }

    @Test
    fun aGtdSharesOrderCarriesTheDayPickedInTheTicketsDatePicker() {
        TimeZone.setDefault(TimeZone.getTimeZone("America/New_York")) // west of UTC, where the picker's UTC midnight is the evening before
        val shares = openTrade("E0700")
        val delegate = shares.viewModel.delegate as TradeDelegateShares
        delegate.setSelectedIndex(2) // GTD: the ticket shows its date row, the next weekday
        waitUntil { delegate.currentExpiryText().isNotEmpty() }
        val opened = java.time.LocalDate.parse(delegate.currentExpiryText())
        shares.requireView().click(opened.toString(), last = true)
        waitUntil { (shares.childFragmentManager.findFragmentByTag("DatePickerDialog") as? DialogFragment)?.dialog != null }
        val picker = (shares.childFragmentManager.findFragmentByTag("DatePickerDialog") as DialogFragment).dialog!!
        val day = generateSequence(opened.plusDays(1)) { it.plusDays(1) }.first { it.dayOfWeek == java.time.DayOfWeek.MONDAY } // the next Monday
        if (day.month != opened.month) picker.findViewById<View>(com.google.android.material.R.id.month_navigation_next).performClick()
        val label = Regex(".* " + day.format(java.time.format.DateTimeFormatter.ofPattern("MMMM d", java.util.Locale.US)) + "(,.*)?")
        fun views(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())
        fun cell() = views(picker.window!!.decorView).firstOrNull { label.matches(it.contentDescription ?: "") }
        waitUntil { cell() != null }
        val (grid, cell) = cell()!!.let { (it.parent as android.widget.GridView) to it }
        grid.performItemClick(cell, grid.getPositionForView(cell), 0)
        picker.findViewById<View>(com.google.android.material.R.id.confirm_button).performClick()
        waitUntil { delegate.currentExpiryText() == day.toString() }
        delegate.priceText = "300.2"
        shares.requireView().click("Buy", last = true)
        dialog(shares, "OrderPreviewDialog", click = "Buy")
        waitUntil { server.orders.isNotEmpty() }
        assertEquals(listOf("GTD", day.toString()), listOf("ExpiryType", "ExpiryDate").map { server.orders.values.last().second.getValue(it).jsonPrimitive.content })
    }

    @Test
    fun theTicketsQuotePanelTakesTheFeedsPricesAndFillsTheLimitPriceOnce() {
        logIn(server) // the feed connects once logged in
        val shares = openTrade("E700") // a share the feed prices
        val delegate = shares.viewModel.delegate
        waitUntil { delegate.priceEdited } // the feed's first quote filled the prices
        val e700 = server.feed.instruments.getValue("E.HKEX.700")
        val filled = delegate.priceText // shares: the last price
        assertTrue(filled, BigDecimal(filled) in e700.low..e700.high)
        waitUntil { Screen.nodes(shares.requireView()).any { filled in it.shown() || it.config.getOrNull(SemanticsProperties.EditableText)?.text == filled } }
        waitUntil { delegate.orderForm.getLastPrice() != filled } // the feed moved on: the price typed stays the user's
        assertEquals(filled, delegate.priceText)
        val (bid, ask) = BigDecimal(delegate.orderForm.bidPrice()) to BigDecimal(delegate.orderForm.askPrice())
        assertEquals(0, (ask - bid).compareTo(e700.tick * BigDecimal(2))) // the feed quotes a tick either side of its last price
    }

    @Test
    fun aQuantityOffTheLotOrAPriceOffTheTickIsRefusedBeforeThePreview() {
        val shares = openTrade("E0700")
        shares.requireView().type("Quantity", "150", last = true) // lot 100
        shares.requireView().type("Limit price", "300.1", last = true) // tick 0.2
        shares.requireView().click("Buy", last = true)
        val alert = dialog(shares, "NovaPromptDialog").joinToString()
        assertTrue(alert, alert.contains("Quantity must be a multiple of 100") && alert.contains("Limit price must be a multiple of 0.2"))
        assertTrue(server.orders.isEmpty())
        shares.viewModel.delegate.quantityText = "200"
        shares.viewModel.delegate.priceText = "300.2"
        shares.requireView().click("Buy", last = true)
        val preview = dialog(shares, "OrderPreviewDialog")
        assertTrue(preview.toString(), preview.containsAll(listOf("Limit", "200", "300.2")))
    }

    @Test
    fun theContractSpecRouteShowsTheSpecOfTheInstrumentGiven() {
        val page = openSpec("FHSI2512")
        val model = ViewModelProvider(page)[ContractSpecViewModel::class.java]
        waitUntil { model.loading.value == true }
        assertEquals("Hang Seng Index Futures" to "HKFE", model.selectedSpec!!.instrumentName to model.selectedSpec!!.exchangeCode)
        assertEquals(mapOf("RTH" to "09 - 16"), model.details) // the sessions' hours
        val sent = Json.parseToJsonElement(server.received.last { it.path.endsWith("GetContractSpecDetails") }.body).jsonObject
        assertEquals(listOf("FHSI2512", "F", "Q1"), listOf("SeriesCode", "ProductType", "PriceQuoteId").map { sent.getValue(it).jsonPrimitive.content })

        val unknown = openSpec("FXYZ") // a series the server does not know: the page closes
        waitUntil { unknown.isFinishing }
    }

    @Test
    fun sharesSessionsRefuseGtdOutsideRegularHoursAndTheRiskDisclosureCanBeHidden() {
        val shares = TradeDelegateShares().apply { setupData("E0700", false) }
        waitUntil { shares.orderList.orders.isNotEmpty() && shares.terms != null }
        assertEquals(listOf("RTH", "PRE"), shares.orderList.orders.map { it.code })
        assertEquals(0, (shares.terms as RDSBean).hideRDS)
        shares.setSelectedIndex(2) // GTD in regular hours
        assertTrue(shares.isGtdExpiry())
        shares.onSelectAllowFill(1) // pre-market with GTD: refused, the session stays
        assertEquals("RTH", shares.orderList.selectedItem!!.code)

        runBlocking { updateUserHideRDS(TradeRepository()) } // "do not show again"
        val next = TradeDelegateShares().apply { setupData("E0700", false) }
        waitUntil { next.terms != null }
        assertEquals(1, (next.terms as RDSBean).hideRDS)
    }

    @Test
    fun thePreviewListsThePricesOfItsOrderTypeAndConfirmsTheOrder() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        fun rows(type: String) = OrderDetailsBuilder(host, true).apply { addOrderRows(type, "10", "9", "8") }.rows.map { it.key to it.value }
        assertEquals(emptyList<Pair<String, String>>(), rows("M"))
        assertEquals(listOf("Limit price" to "10", "Stop price" to "9"), rows("SL"))
        assertEquals(3, rows("OCOSL").size)

        var confirmed = false
        OrderDetailsBuilder(host, false).apply { addSymbol("HSI Dec 25"); addQuantity("1200.567") }.showDialog(host.supportFragmentManager) { confirmed = true }
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = host.supportFragmentManager.findFragmentByTag("OrderPreviewDialog") as DialogFragment
        val nodes = Screen.nodes(dialog.dialog!!.window!!.decorView)
        val texts = nodes.mapNotNull { it.config.getOrNull(SemanticsProperties.Text)?.joinToString() }
        assertTrue(texts.toString(), texts.containsAll(listOf("Sell order", "HSI Dec 25", "1200.567", "Cancel", "Sell")))
        nodes.first { it.config.getOrNull(SemanticsProperties.Text)?.joinToString() == "Sell" }.config[SemanticsActions.OnClick].action!!()
        assertTrue(confirmed)
    }

    @Test
    fun marketOrdersFillAtOnceAndAWorkingLimitOrderIsAmendedUntilItFills() {
        fun place(type: String, price: String) = runBlocking {
            val order = OrderRequest('X', "X.FX.EURUSD", "XEURUSD", 1, BigDecimal(1000), "DAY", "O", type).apply { limitPrice = BigDecimal(price) }
            placeOrder(order.toMap(), TradeEntry.Watchlist, 'X', TradeRepository()).data as String
        }
        assertEquals("Filled", server.orderStates[place("M", "0")])
        val id = place("L", "1.0") // far below the market: working
        assertEquals("Working", server.orderStates[id])

        val repo = AmendOrderRepository()
        val summary = runBlocking { repo.getAmendOrderSummary(id, 'X') }.data!!
        assertEquals(listOf("L", "X.FX.EURUSD", "EURUSD"), listOf(summary.item1.orderType, summary.item1.topic, summary.item2.tradeCode))
        fun amend(price: String) = runBlocking { repo.amendOrder(mapOf("Order" to mapOf("RefOrderId" to id, "LimitPrice" to price)), 'X') }
        assertEquals(id, amend("1.01").data)
        assertEquals("Working", server.orderStates[id])
        assertEquals(id, amend("2").data) // above the market: fills
        assertEquals("Filled", server.orderStates[id])
        assertFalse(amend("1.5").isSuccess) // a filled order is not amended
        assertTrue(server.received.last().path.endsWith("AmendForexOrder"))
    }
}
