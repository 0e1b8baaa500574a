package com.jaltaren.trading

import androidx.activity.ComponentActivity
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import app.countryinfo.UserSettings
import app.navigation.RouteBuilder
import com.jaltaren.am.app.NovaApp
import com.jaltaren.am.trade.ContractSpecActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import app.trade.bean.ContractSpecBean
import java.math.BigDecimal
import orderutil.PriceMath
import parsing.Decimals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import standin.TradingServer
import androidx.fragment.app.DialogFragment
import com.jaltaren.am.trade.TradeActivity
import com.jaltaren.am.trade.TradeBaseFragment
import com.jaltaren.am.trade.TradeFragmentCfd
import com.jaltaren.am.trade.TradeFragmentFut
import com.jaltaren.am.trade.TradeFragmentForex
import kotlinx.serialization.json.jsonPrimitive

/**
 * Runs the trade screens in Robolectric against a TradingServer that answers the app's requests
 * and records the orders it receives.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON) // the stand-in server starts before the app
class TradeScreensTest {
    /**
     * JUnit makes a new instance for each test, so every test gets its own server, started before
     * the app exists.
     */
    private val server = TradingServer().start()

    @Before
    fun login() {
        // Asking for the context creates the lazily loaded NovaApp here, after the server above is
        // already running.
        ApplicationProvider.getApplicationContext<NovaApp>()
        // Every test starts logged in; the tickets and the spec page need the session.
        server.openSession()
    }

    @After
    fun stop() = server.close()

    /**
     * Every Text semantics value under the window, one entry per text piece, so a node with
     * several pieces adds several strings.
     */
    private fun texts(activity: ComponentActivity) =
        Screen.nodes(activity.window.decorView).flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty() }.map { it.text }

    @Test
    fun theSpecPageShowsTheRowsOfTheSeries() {
        val home = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        RouteBuilder("/ContractSpec").putExtra("_series_code", "FHSI2512").putExtra("_price_quote_id", "Q1").navigate(home, -1)
        val page = Robolectric.buildActivity(ContractSpecActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        // The exchange code arrives with the spec, so once it shows, the other rows can be checked
        // in one pass.
        waitUntil { "HKFE" in texts(page) }
        val shown = texts(page)
        assertTrue(shown.toString(), shown.containsAll(listOf("Contract spec", "Exchange", "Hang Seng Index Futures", "Trading schedule", "09 - 16", "HKD 1"))) // value per tick: quoted currency, lot × tick
    }

    @Test
    fun plusAndMinusKeepPricesOnTheTickAndQuantitiesOnTheLot() {
        val spec = ContractSpecBean(seriesCode = "FHSI2512", instrumentCode = "FHSI", tickSize = BigDecimal("0.5"))
        fun up(price: String) = PriceMath.stepUpPrice(BigDecimal(price), spec).toPlainString()
        // 101.3 moves up to the next tick, 101.5; 101.5 is already on a tick, so it moves a whole
        // tick to 102.0; 0 goes to 0.5. toPlainString keeps the scale, so the result is "102.0",
        // not "102".
        assertEquals(listOf("101.5", "102.0", "0.5"), listOf(up("101.3"), up("101.5"), up("0")))
        val lot = BigDecimal(100)
        assertEquals(BigDecimal(300), PriceMath.increaseQuantity(BigDecimal(250), lot, BigDecimal(1000))) // onto the next lot
        assertEquals(BigDecimal(1000), PriceMath.increaseQuantity(BigDecimal(950), lot, BigDecimal(1000))) // not past the limit
        // A null limit puts no cap on the quantity.
        assertEquals(BigDecimal(200), PriceMath.increaseQuantity(BigDecimal(100), lot, null))
        assertEquals(BigDecimal(200), PriceMath.decreaseQuantity(BigDecimal(250), lot))
        assertEquals(BigDecimal(0), PriceMath.decreaseQuantity(BigDecimal(100), lot)) // the caller clears the field
        // A dash placeholder, an empty field and a grouped number all give null instead of
        // throwing.
        assertEquals(listOf(BigDecimal("1.25"), null, null, null), listOf("1.25", "--", "", "1,000").map { Decimals.parseOrNull(it) })
    }

    private fun openTicket(series: String): TradeBaseFragment {
        val home = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        RouteBuilder("/Trade").putExtra("_series_code", series).navigate(home, -1)
        val trade = Robolectric.buildActivity(TradeActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        val ticket = trade.supportFragmentManager.findFragmentById(R.id.container) as TradeBaseFragment
        // The spec and the order types both load from the server, so typing into or submitting a
        // ticket before this point would act on an empty ticket.
        waitUntil { ticket.viewModel.delegate.hasSpec() && ticket.viewModel.delegate.orderTypes.isNotEmpty() }
        return ticket
    }

    /** Confirms the order preview over [ticket] (its texts in [shown]) and returns the limit price the stand-in received for [product]. */
    private fun confirm(ticket: TradeBaseFragment, product: Char, shown: MutableList<String> = mutableListOf()): String {
        // The fragment can be found before its Dialog is created, so the wait is on the dialog
        // itself.
        waitUntil { (ticket.childFragmentManager.findFragmentByTag("OrderPreviewDialog") as? DialogFragment)?.dialog != null }
        val preview = (ticket.childFragmentManager.findFragmentByTag("OrderPreviewDialog") as DialogFragment).dialog!!.window!!.decorView
        shown += Screen.nodes(preview).flatMap { it.shown() }
        preview.click("Buy", last = true) // the preview confirms through the side's button
        waitUntil { ticket.viewModel.isDirty } // the ticket has the answer (its toast shown before the next test starts)
        // The server's values pair a product letter with the order's JSON; filtering by product
        // matters because earlier tickets in the same test have already placed orders.
        return server.orders.values.last { it.first == product }.second.getValue("LimitPrice").jsonPrimitive.content
    }

    @Test
    fun limitOrdersAreTypedIntoTheForexCfdAndFuturesTicketsScreensAndPlaced() {
        // Each series is paired with the product letter its order carries and the fragment class
        // the route must pick for it.
        val tickets = listOf(Triple("XEURUSD", 'X', TradeFragmentForex::class), Triple("CHK50", 'C', TradeFragmentCfd::class), Triple("FHSI2512", 'F', TradeFragmentFut::class))
        for ((series, product, ticketClass) in tickets) {
            val ticket = openTicket(series)
            assertTrue(ticketClass.isInstance(ticket))
            Screen.show(ticket.requireActivity(), "ticket-$series") // drawn as on a device
            val price = if (product == 'X') "1.05" else "24900"
            ticket.requireView().type("Limit price", price) // the first order type, limit
            ticket.requireView().click("Buy", last = true) // the frame's submit button
            val preview = mutableListOf<String>()
            // The limit price must reach the server exactly as it was typed, with no reformatting.
            assertEquals(price, confirm(ticket, product, preview))
            assertTrue(preview.toString(), preview.containsAll(listOf("Limit", price)))
        }
    }

    @Test
    fun aFuturesOcoOrderWhoseStopIsAtItsLimitIsRefusedBeforeThePreview() {
        // This must come before openTicket, because the ticket reads the order types only while it
        // loads.
        server.orderTypes += "OCO" to "OCO"
        val ticket = openTicket("FHSI2512")
        val delegate = ticket.viewModel.delegate
        // The OCO row is chosen by its index in orderTypes. Idling the looper lets the OCO fields
        // appear before they are filled.
        delegate.setQuantity(delegate.orderTypes.indexOfFirst { it.orderType == "OCO" })
        shadowOf(android.os.Looper.getMainLooper()).idle()
        delegate.priceText = "24900" // the limit
        delegate.limitText = "24900" // the stop: at the limit, on neither side of it
        delegate.triggerText = "24900"
        ticket.requireView().click("Buy", last = true)
        waitUntil { (ticket.childFragmentManager.findFragmentByTag("NovaPromptDialog") as? DialogFragment)?.dialog != null }
        val alert = Screen.nodes((ticket.childFragmentManager.findFragmentByTag("NovaPromptDialog") as DialogFragment).dialog!!.window!!.decorView).flatMap { it.shown() }
        assertTrue(alert.toString(), alert.any { it.startsWith("OCO") && "must higher" in it })
        // The alert comes before the preview, so no futures order reaches the server.
        assertTrue(server.orders.values.none { it.first == 'F' })
    }
}
