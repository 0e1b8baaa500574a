package com.jaltaren.trading

import androidx.test.core.app.ApplicationProvider
import api.ContractRepository
import api.TradeRepository
import api.placeOrder
import app.countryinfo.UserSettings
import app.model2.Result
import app.trade.TradeEntry
import app.topic.TopicFields
import app.trade.bean.ContractSpecBean
import com.jaltaren.am.app.NovaApp
import java.math.BigDecimal
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.JsonPrimitive
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import standin.TradingServer
import trade.delegate.SimpleTradeDelegate
import trade.delegate.TradeDelegateShares
import trade.order.validation.OrderForm
import trade.order.validation.OrderRequest
import trade.order.validation.checkTickSize
import trade.order.validation.validateOrder

/**
 * Order checks, from the local validation rules through to what the server receives, each test
 * with a fresh server.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON) // the stand-in server starts before the app
class OrderRulesTest {
    private val server = TradingServer().start()
    private val app = ApplicationProvider.getApplicationContext<NovaApp>()

    @After
    fun stop() = server.close()

    @Test
    fun pricesKeepTheTickAndQuantitiesTheLot() {
        // Tick 0.5 for prices and a contract size of 2, which is the lot quantities must keep.
        val spec = ContractSpecBean("FHSI2512", "HSI", tickSize = BigDecimal("0.5"), contractSize = BigDecimal("2"))
        // Quantity 4 is two lots, and 100.5 is 201 ticks of 0.5.
        assertTrue(validateOrder(spec, "L", "4", "100.5", "0", "0").success)
        // 100.3 / 0.5 = 200.6, not a whole number of ticks.
        val offTick = validateOrder(spec, "L", "4", "100.3", "0", "0")
        assertEquals(ValidationPair(false, "Limit price must be a multiple of 0.5"), ValidationPair(offTick.success, offTick.msg))
        // A market order skips the price check; 3 / 2 = 1.5 lots.
        val offLot = validateOrder(spec, "M", "3", "0", "0", "0")
        assertEquals(ValidationPair(false, "Quantity must be a multiple of 2"), ValidationPair(offLot.success, offLot.msg))
        // both broken: both messages; a stop order checks the stop price only
        assertFalse(validateOrder(spec, "SL", "3", "100.5", "99.2", "0").success)
        // The stop price 99 is 198 ticks of 0.5, so the off-tick 100.3 does not count here.
        assertTrue(validateOrder(spec, "S", "2", "100.3", "99", "0").success)
        // a fractional factor (prices in 32nds): the fraction must stay below it
        assertEquals(0, checkTickSize("101.31", BigDecimal("0.01"), BigDecimal("0.32")))
        assertEquals(2, checkTickSize("101.32", BigDecimal("0.01"), BigDecimal("0.32")))
        assertEquals(3, checkTickSize("abc", BigDecimal("0.01"), null))
    }

    /**
     * A data class, so assertEquals compares both fields and prints both when they differ.
     */
    private data class ValidationPair(val success: Boolean, val msg: String)

    @Test
    fun anOrderGoesToTheServerWithTheSession() {
        server.openSession()
        /**
         * The spec is fetched from the server with the session's token, as the ticket fetches it.
         */
        val spec = runBlocking { ContractRepository().contractApi.getContractSpecBySeriesCode(mapOf("SeriesCode" to "FHSI2512", "Token" to UserSettings.token)) }!!.data!!
        assertTrue(validateOrder(spec, "L", "2", "25000", "0", "0").success)
        /**
         * Side 1 goes out as BuySell "1"; the quantity 2 is one lot of 2.
         */
        val request = OrderRequest('F', spec.instrumentCode, spec.seriesCode, 1, BigDecimal("2"), "DAY", "O", "L")
        request.limitPrice = BigDecimal("25000")
        request.triggerPrice = BigDecimal("24990") // a limit order sends no stop price

        val result = runBlocking { placeOrder(request.toMap(), TradeEntry.Watchlist, 'F', TradeRepository()) }
        assertEquals("O1", result.data)
        val sent = server.received.last { it.path == "/api/Trade/PlaceFuturesOrder" }
        /**
         * The Account header carries the session that openSession set up.
         */
        assertEquals("S1", sent.headers["Account"])
        assertEquals("Watchlist", sent.headers["Entry"])
        val (product, order) = server.orders.getValue("O1")
        assertEquals('F', product)
        /**
         * StopPrice is "0" even though a trigger price was set on the request.
         */
        assertEquals(listOf("L", "1", "F.HKFE.HSI", "FHSI2512", "2", "25000", "0", "DAY", "O"),
            listOf("OrderType", "BuySell", "InstrumentCode", "SeriesCode", "OrderQuantity", "LimitPrice", "StopPrice", "ExpiryType", "OpenOrClose")
                .map { (order[it] as JsonPrimitive).content })

        UserSettings.sessionId = "stale" // a session the server does not know: -401 in the envelope
        /**
         * A rejected session comes back as a code in the result, not as a thrown error.
         */
        assertEquals(-401, runBlocking { placeOrder(request.toMap(), TradeEntry.Watchlist, 'F', TradeRepository()) }.code)
    }

    @Test
    fun delegatesBuildTheOrderOfTheirProduct() {
        server.openSession()
        val fx = SimpleTradeDelegate().apply { setupData("XEURUSD", false) }
        val shares = TradeDelegateShares().apply { setupData("E0700", false) }
        // setupData loads asynchronously, so both delegates' data is awaited before any of it is
        // read.
        waitUntil { fx.getExpiryTypes().value != null && shares.orderList.orders.isNotEmpty() && shares.terms != null }
        assertEquals(Result.Success, fx.getExpiryTypes().value)
        // the quantity starts at one lot and its steps keep the lot
        assertEquals("1000", fx.quantityText)
        fx.setMessage("2600")
        fx.cancelOrder()
        // 2600 is not a whole lot; after cancelOrder the quantity is 3000, the next lot of 1000
        // up.
        assertEquals("3000", fx.quantityText)

        fx.setSymbol("1.08505") // a limit order sends the price input, not the stop-limit input
        assertTrue(fx.getOrderType().success)
        fx.placeOrder()
        shares.setSymbol("350.2")
        // Option 1 goes out as TradingSession "PRE".
        shares.onSelectAllowFill(1) // pre-market
        shares.placeOrder()
        // Both orders are placed asynchronously, so the test waits until the server has both.
        waitUntil { server.orders.size == 2 }

        // Orders are told apart by the product letter the server stored with each.
        val fxOrder = server.orders.values.single { it.first == 'X' }.second
        assertEquals(listOf("L", "XEURUSD", "3000", "1.08505", "0", "0"), listOf("OrderType", "SeriesCode", "OrderQuantity", "LimitPrice", "StopPrice", "MaxSlippage")
            .map { (fxOrder[it] as JsonPrimitive).content })
        val sharesOrder = server.orders.values.single { it.first == 'E' }.second
        assertEquals(listOf("100", "350.2", "HKD", "Cash", "PRE", "DAY"), listOf("OrderQuantity", "LimitPrice", "SettlementCurrency", "PaymentType", "TradingSession", "ExpiryType")
            .map { (sharesOrder[it] as JsonPrimitive).content })
        // MaxSlippage is sent for the FX order only.
        assertFalse("MaxSlippage" in sharesOrder)
    }


    @Test
    fun theQuoteFormShowsTheSignedChangeAndScaledPercents() {
        val form = OrderForm(null).apply { value = "F.HKFE.HSI.2512"; sign = '+' }
        // The update is taken only when its topic matches the form's value; a form with no value,
        // as below, takes none.
        assertTrue(form.applyValues(TopicFields("F.HKFE.HSI.2512", hashMapOf("9" to "25010", "10" to "25000", "11" to "0.0125"))))
        form.recalculate()
        // +10 is 25010 less 25000 with the form's sign; 1.25 is 0.0125 scaled by 100.
        assertEquals("+10" to "1.25", form.resultText.value to form.limitPercentValue())

        // The shown sign is the form's own, so the same 10 now reads -10.
        form.sign = '-'
        form.applyValues(TopicFields("F.HKFE.HSI.2512", hashMapOf("16" to "25020", "11" to "0.0125")))
        form.recalculate()
        assertEquals("-10" to "0.0125", form.resultText.value to form.limitPercentValue())
        assertFalse(OrderForm(null).applyValues(TopicFields("t", hashMapOf("9" to "1"))))
    }
}
