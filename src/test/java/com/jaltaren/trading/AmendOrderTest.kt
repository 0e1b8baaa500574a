package com.jaltaren.trading

import android.os.Looper
import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.fragment.app.DialogFragment
import androidx.test.core.app.ApplicationProvider
import com.jaltaren.am.app.NovaApp
import com.jaltaren.am.order.OrderMainFragment
import com.jaltaren.am.order.WorkingOrderFragment
import com.jaltaren.am.order.actionAmendOrder
import androidx.activity.ComponentActivity
import app.navigation.RouteBuilder
import com.jaltaren.am.trade.AmendOrderActivity
import com.jaltaren.am.trade.TradeActivity
import com.jaltaren.am.trade.TradeBaseFragment
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonPrimitive
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import standin.TradingServer

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON) // the stand-in server starts before the app
class AmendOrderTest {
    private val server = TradingServer().start()
    private lateinit var orders: OrderMainFragment

    @Before
    fun login() {
        server.pushDevice = ApplicationProvider.getApplicationContext<NovaApp>()
        logInAs("demo01")
    }

    @After
    fun stop() = server.close()

    /**
     * A working HSI buy limit order at 1000 (far below the market) placed from the future's ticket (the stand-in then
     * holding it as [orderType] with its stop at 900), amended from the orders tab's amend action.
     */
    private fun openAmend(orderType: String? = null): Pair<String, AmendOrderActivity> {
        val home = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        RouteBuilder("/Trade").putExtra("_series_code", "FHSI2512").navigate(home, -1)
        val ticket = Robolectric.buildActivity(TradeActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
            .supportFragmentManager.findFragmentById(R.id.container) as TradeBaseFragment
        waitUntil { ticket.viewModel.delegate.hasSpec() && ticket.viewModel.delegate.orderTypes.isNotEmpty() && ticket.viewModel.delegate.priceEdited } // the first quote has filled the price
        ticket.requireView().type("Limit price", "1000") // the first order type, limit; one lot
        ticket.requireView().click("Buy", last = true)
        waitUntil { (ticket.childFragmentManager.findFragmentByTag("OrderPreviewDialog") as? DialogFragment)?.dialog != null }
        (ticket.childFragmentManager.findFragmentByTag("OrderPreviewDialog") as DialogFragment).dialog!!.window!!.decorView.click("Buy", last = true)
        waitUntil { server.orders.isNotEmpty() }
        val id = server.orders.keys.single()
        orderType?.let { type -> server.orders[id] = server.orders.getValue(id).let { (product, order) -> // the stand-in holds it as that type
            product to JsonObject(order + mapOf("OrderType" to JsonPrimitive(type), "StopPrice" to JsonPrimitive("900"))) } }
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.mBinding.tabBar.selectTab(2)
        waitUntil { main.supportFragmentManager.fragments.any { it is OrderMainFragment } }
        orders = main.supportFragmentManager.fragments.single { it is OrderMainFragment } as OrderMainFragment
        waitUntil { orders.childFragmentManager.fragments.any { it is WorkingOrderFragment } && orders.viewModel.workingPendingOrders.size == 1 }
        orders.childFragmentManager.fragments.filterIsInstance<WorkingOrderFragment>().single().actionAmendOrder(orders.viewModel.workingPendingOrders.single())
        val amend = Robolectric.buildActivity(AmendOrderActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        waitUntil { amend.viewModel.setupDone.value == true && amend.root().texts().contains("Limit price") }
        return id to amend
    }

    private fun AmendOrderActivity.root(): View = window.decorView
    private fun SemanticsNode.texts() = config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
        listOfNotNull(config.getOrNull(SemanticsProperties.EditableText)?.text)
    private fun View.texts() = Screen.nodes(this).flatMap { it.texts() }
    private fun field(id: String, name: String) = server.orders.getValue(id).second.getValue(name).jsonPrimitive.content

    @Test
    fun aWorkingOrderIsAmendedAfterTheConfirmationAndItsFillIsShownInTheOrderStateDialog() {
        val (id, amend) = openAmend()
        val account = field(id, "AccountNo").also { assertEquals("DEMO01", it) } // placed for the account logged in
        val screen = amend.root()
        assertTrue(screen.texts().toString(), screen.texts().containsAll(listOf("Amend order", "FHSI2512 #$id", "1", "1000")))
        screen.type("Quantity", "2")
        screen.type("Limit price", "26000") // above the market (25000): the buy fills
        screen.click("Amend")
        waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        val confirm = ShadowDialog.getLatestDialog().window!!.decorView // the confirmation before amending: old >> new
        waitUntil { confirm.texts().let { "1 >> 2" in it && it.any { t -> t.endsWith(" >> 26000") } } }
        confirm.click("Yes")
        waitUntil { server.received.any { it.path.endsWith("AmendFuturesOrder") } && amend.isFinishing }
        assertEquals(listOf("2", "26000", "Filled", account), listOf(field(id, "OrderQuantity"), field(id, "LimitPrice"), server.orderStates[id], field(id, "AccountNo")))
        assertEquals("Submitted", ShadowToast.getTextOfLatestToast())
        // the fill's order-state push: the orders tab shows it for the order last amended
        waitUntil(step = java.time.Duration.ofMillis(100)) { (orders.childFragmentManager.findFragmentByTag("OrderStateDialog") as? DialogFragment)?.dialog?.isShowing == true }
        val state = (orders.childFragmentManager.findFragmentByTag("OrderStateDialog") as DialogFragment).dialog!!.window!!.decorView
        waitUntil { state.texts().containsAll(listOf("Filled", "Price", "26000")) }
        state.click("OK")
        waitUntil { orders.childFragmentManager.findFragmentByTag("OrderStateDialog") == null }
    }

    @Test
    fun theAmendedPricesStepByTheTick() {
        val (_, amend) = openAmend("SL")
        val screen = amend.root()
        fun tap(text: String, index: Int) { // the rows' steppers: quantity, stop price, limit price
            Screen.nodes(screen).filter { text in it.shown() && SemanticsActions.OnClick in it.config }[index].config[SemanticsActions.OnClick].action!!()
            shadowOf(Looper.getMainLooper()).idle()
        }
        waitUntil { screen.texts().containsAll(listOf("900", "1000")) }
        tap("-", 1)
        tap("+", 2)
        waitUntil { screen.texts().containsAll(listOf("899", "1001")) }
        tap("-", 2)
        tap("-", 2)
        waitUntil { "999" in screen.texts() }
    }

    @Test
    fun anUnchangedOrderOrAQuantityOffTheLotIsNotSent() {
        val (id, amend) = openAmend()
        val screen = amend.root()
        screen.click("Amend") // nothing changed: the tip, no request
        waitUntil { ShadowToast.getTextOfLatestToast() == "Amend order tip" }
        screen.type("Quantity", "1.5")
        Thread.sleep(600) // the Amend button takes one tap each 500 ms
        screen.click("Amend")
        waitUntil { (amend.supportFragmentManager.findFragmentByTag("NovaPromptDialog") as? DialogFragment)?.dialog?.isShowing == true }
        val prompt = (amend.supportFragmentManager.findFragmentByTag("NovaPromptDialog") as DialogFragment).dialog!!.window!!.decorView
        assertTrue((Screen.texts(prompt) + prompt.texts()).any { "Quantity must be a multiple of 1" in it })
        assertTrue(server.received.none { it.path.contains("Amend") && it.path.endsWith("Order") })
        assertEquals("1000", field(id, "LimitPrice"))
    }
}
