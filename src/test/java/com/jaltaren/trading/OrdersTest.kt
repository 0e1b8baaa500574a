package com.jaltaren.trading

import android.os.Looper
import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.test.core.app.ApplicationProvider
import api.AmendOrderRepository
import api.TradeRepository
import api.placeOrder
import app.countryinfo.UserSettings
import app.global.GlobalValue
import app.global.LoginSignal
import app.trade.TradeEntry
import com.jaltaren.am.app.NovaApp
import com.jaltaren.am.order.CompleteOrderFragment
import com.jaltaren.am.order.OrderMainFragment
import com.jaltaren.am.order.WorkingOrderFragment
import com.jaltaren.am.order.actionAmendOrder
import java.math.BigDecimal
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import standin.TradingServer
import trade.order.validation.OrderRequest

/**
 * The orders tab, driven through its compose screens against a fresh server per test.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON) // the stand-in server starts before the app
class OrdersTest {
    private val server = TradingServer().start()
    /**
     * Poll interval of 100 ms, longer than the other tests', since these waits run up to 20 s.
     */
    private val step = Duration.ofMillis(100)

    @After
    fun stop() = server.close()

    /**
     * Every text of every compose node under the view, in tree order, which the order assertions
     * rely on.
     */
    private fun View.texts() = Screen.nodes(this).flatMap { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }
    /**
     * Also matches content descriptions, so icons with no text can be tapped by what they are
     * described as.
     */
    private fun SemanticsNode.says(text: String) = config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true ||
        config.getOrNull(SemanticsProperties.ContentDescription)?.contains(text) == true
    /** Taps what shows [text] (or is described so) in the topmost window that has it. */
    private fun tap(text: String) {
        // Windows are searched newest first, so a dialog or menu opened last wins over the screen
        // behind it.
        fun target() = Screen.windows().reversed().firstNotNullOfOrNull { w -> Screen.nodes(w).firstOrNull { it.says(text) && SemanticsActions.OnClick in it.config } }
        waitUntil(20000, step) { target() != null } // the clock moves: the lists load after a 200 ms delay
        target()!!.config[SemanticsActions.OnClick].action!!()
        // Idling runs what the click posted before the next step looks at the screen.
        shadowOf(Looper.getMainLooper()).idle()
    }
    private fun Fragment.dialog(tag: String): View {
        waitUntil(20000, step) { (childFragmentManager.findFragmentByTag(tag) as? DialogFragment)?.dialog?.isShowing == true }
        // The decor view is returned so the dialog's own compose nodes can be read.
        return (childFragmentManager.findFragmentByTag(tag) as DialogFragment).dialog!!.window!!.decorView
    }

    /** Places an HSI order through the trade API, as the trade ticket does: returns its id. */
    private fun place(side: Int, type: String, price: Int): String = runBlocking {
        // Limit and trigger price are both set to the same price; which one is used depends on the
        // type. Side 1 is a buy, 2 a sell.
        val order = OrderRequest('F', "F.HKFE.HSI", "FHSI2512", side, BigDecimal.ONE, "DAY", "O", type).apply { limitPrice = BigDecimal(price); triggerPrice = BigDecimal(price) }
        // Throws if placing failed and no id came back.
        placeOrder(order.toMap(), TradeEntry.Watchlist, 'F', TradeRepository()).data as String
    }

    /** Logs in as the other tests do; the push server reaches this device. */
    private fun login() {
        // Set before the login so the server's pushes reach this app.
        server.pushDevice = ApplicationProvider.getApplicationContext<NovaApp>()
        endEndlessAnimations() // the rows' menus
        server.sessions["T-1"] = "S-1"
        UserSettings.sessionId = "S-1"
        UserSettings.countryCode = "T-1"
        GlobalValue.getInstance().emitLoginSignal(LoginSignal.OK)
        waitUntil { GlobalValue.getInstance().isLoggedIn() }
    }

    /**
     * Set by openOrders; the last test pauses and restarts this same activity.
     */
    private lateinit var app: org.robolectric.android.controller.ActivityController<MainActivity>

    /** Opens MainActivity's third tab: the orders. */
    private fun openOrders(): OrderMainFragment {
        app = Robolectric.buildActivity(MainActivity::class.java).setup()
        val main = app.get()
        // Index 2 is the third tab.
        main.mBinding.tabBar.selectTab(2)
        waitUntil { main.supportFragmentManager.fragments.any { it is OrderMainFragment } }
        return main.supportFragmentManager.fragments.single { it is OrderMainFragment } as OrderMainFragment
    }

    private fun OrderMainFragment.page(completed: Boolean): View {
        // No smooth scroll, so the page's fragment is made at once rather than after an animation.
        binding!!.viewPager.setCurrentItem(if (completed) 1 else 0, false)
        waitUntil { childFragmentManager.fragments.any { if (completed) it is CompleteOrderFragment else it is WorkingOrderFragment } }
        return childFragmentManager.fragments.first { if (completed) it is CompleteOrderFragment else it is WorkingOrderFragment }.requireView()
    }
    /**
     * single() needs the working page to exist already: call page(completed = false) first.
     */
    private val OrderMainFragment.working get() = childFragmentManager.fragments.filterIsInstance<WorkingOrderFragment>().single()

    @Test
    fun workingPendingAndCompletedOrdersAreListedAndFiltered() {
        login()
        place(1, "L", 1000) // far below the market: works
        place(2, "S", 1000) // a stop order: pending until triggered
        place(1, "M", 0) // fills at once
        val orders = openOrders()
        val working = orders.page(completed = false)
        fun shown() = working.texts().filter { it == "Pending" || it == "Working" }
        // Text order follows screen order, so this checks that pending rows come before working
        // ones.
        waitUntil(20000, step) { shown() == listOf("Pending", "Working") && "Sell 1 @ 1000 · S" in working.texts() } // pending first
        // The market order has filled and moved to the completed list.
        waitUntil(20000, step) { orders.page(completed = true).texts().containsAll(listOf("Buy 1 · Market", "Filled")) }

        tap("Filter") // the top bar's filter; pending, confirm
        tap("Pending")
        tap("Confirm")
        orders.page(completed = false)
        // With only Pending chosen, the completed list is empty as well.
        waitUntil(20000, step) { shown() == listOf("Pending") && orders.viewModel.completedOrdersState.value.isEmpty() }
    }

    @Test
    fun aWorkingOrdersDetailShowsItsPricesAndACompletedOnesItsFill() {
        login()
        place(1, "M", 0)
        val working = place(2, "L", 90000)
        val orders = openOrders()
        orders.page(completed = false)
        tap("Sell 1 @ 90000 · L")
        val open = orders.working.dialog("WorkingOrderDetailDialog")
        // A sell shows its quantity as -1.
        waitUntil { open.texts().containsAll(listOf("Order ID", working, "Quantity", "-1", "Limit price", "90000")) }
        tap("Cancel") // its close button
        orders.page(completed = true)
        tap("Filled")
        val detail = orders.childFragmentManager.fragments.filterIsInstance<CompleteOrderFragment>().single().dialog("CompleteOrderDetailDialog")
        // The server gave the first order placed the id O1. Its fill price is read from the push
        // it sent, and compared without trailing zeros, as the detail shows it.
        val price = Regex("\"value\":\"([0-9.]+)\"").find(server.fillPushes.getValue("O1"))!!.groupValues[1].toBigDecimal() // the fill's price
        waitUntil { detail.texts().containsAll(listOf("Order ID", "O1", "Avg price", price.stripTrailingZeros().toPlainString(), "Filled qty")) }
    }

    @Test
    fun cancellingAnOrderCancelsItAtTheServerAndItsPushMovesItToTheCompletedList() {
        login()
        val id = place(1, "L", 1000)
        val orders = openOrders()
        val completed = orders.page(completed = true) // both pages drawn: each follows the lists
        val working = orders.page(completed = false)
        waitUntil(20000, step) { "Buy 1 @ 1000 · L" in working.texts() }

        // Of the buttons without text, the last one is taken as the row's menu icon.
        Screen.nodes(orders.working.requireView()).last { n -> n.config.getOrNull(SemanticsProperties.Role) == Role.Button && n.config.getOrNull(SemanticsProperties.Text) == null }
            .config[SemanticsActions.OnClick].action!!() // the row's menu
        tap("Cancel order")
        tap("Yes")
        waitUntil(20000, step) { server.orderStates[id] == "Cancelled" }
        waitUntil(20000, step) { "Buy 1 @ 1000 · L" !in working.texts() && "Cancelled" in completed.texts() }
        // Exactly one Cancelled row: the cancel push must not add the order twice.
        assertEquals(listOf("Cancelled"), orders.page(completed = true).texts().filter { it == "Cancelled" })
    }

    @Test
    fun cancelAllCancelsTheWorkingOrdersButNotThePendingOnes() {
        login()
        val (a, b, stop) = listOf(place(1, "L", 1000), place(2, "L", 90000), place(2, "S", 1000))
        val orders = openOrders()
        val working = orders.page(completed = false)
        waitUntil(20000, step) { working.texts().containsAll(listOf("Buy 1 @ 1000 · L", "Sell 1 @ 90000 · L", "Sell 1 @ 1000 · S")) }

        fun bar() = Screen.nodes(orders.binding!!.composeView).filter { SemanticsActions.OnClick in it.config }
        waitUntil { bar().size == 2 } // the top bar's cancel-all icon (shown while there are working orders), Filter
        bar().first().config[SemanticsActions.OnClick].action!!()
        tap("Yes")
        // Two requests: the two limit orders. The stop order is not counted.
        orders.dialog("CancelAllReminderDialog").let { reminder -> waitUntil { "2 cancel requests submitted" in reminder.texts() } }
        // The stop order stays Working at the server.
        assertEquals(listOf("Cancelled", "Cancelled", "Working"), listOf(a, b, stop).map { server.orderStates[it] })
        waitUntil(20000, step) { working.texts().filter { " @ " in it } == listOf("Sell 1 @ 1000 · S") } // the page follows
    }

    @Test
    fun theOrderStatePushOfAFillAndANewOrderRefreshThePages() {
        login()
        val id = place(1, "L", 1000)
        val orders = openOrders()
        val completed = orders.page(completed = true)
        val working = orders.page(completed = false)
        waitUntil(20000, step) { "Buy 1 @ 1000 · L" in working.texts() }
        // Opens the amend flow on the one working order, as the user does before the amend below.
        orders.working.actionAmendOrder(orders.viewModel.workingPendingOrders.single()) // the order the user works on

        // the amend screen raises the limit above the market: the server fills it and its push server tells the app
        runBlocking { AmendOrderRepository().amendOrder(mapOf("Order" to mapOf("RefOrderId" to id, "LimitPrice" to "90000")), 'F') }
        assertEquals("Filled", server.orderStates[id])
        waitUntil(20000, step) { "Buy 1 @ 1000 · L" !in working.texts() && "Filled" in completed.texts() }
        // The fill push carries a price, so the average price is no longer zero.
        assertFalse(orders.viewModel.completedOrders.single().averagePrice.signum() == 0)

        // the user leaves for a ticket, places an order there and comes back to the tab: the working page shows it
        app.pause().stop()
        place(2, "L", 90000)
        app.restart().resume()
        waitUntil(20000, step) { "Sell 1 @ 90000 · L" in working.texts() }
    }
}
