package com.jaltaren.trading

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication

/** The browse pages past the exchanges: instruments, option months, spread strategies, CFD types, categories. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON) // the stand-in server starts before the app
class ContractBrowseTest : ContractPages() {
    /**
     * Polls until [series] is among W1's symbols on the server, the pair's second part.
     */
    private fun added(series: String) = waitUntil { series in server.watchlists.getValue("W1").second }

    @Test
    fun anOptionsInstrumentOpensItsMonthsAndAMonthItsSeries() {
        val page = open()
        page.click("Options")
        page.click("HKFE")
        page.click("HSI") // the instruments of the exchange
        page.click("Jan26") // the contract months of HSI options
        page.toggle("HSI Jan 26 25000 Call")
        added("OHSI2601C25000")
    }

    @Test
    fun aFuturesInstrumentOpensItsSeriesWhereATapRemovesOneTheWatchlistHas() {
        val page = open()
        page.click("Futures")
        page.click("HKFE")
        page.click("HSI")
        page.toggle("HSI Dec 25") // already in the watchlist
        // The removal only shows as the symbol leaving W1 on the server, so that is polled for.
        waitUntil { "FHSI2512" !in server.watchlists.getValue("W1").second }
    }

    @Test
    fun aSpreadsInstrumentOpensItsStrategiesAndAStrategyItsSeries() {
        val page = open()
        page.click("Spreads")
        page.click("HKFE")
        page.click("HSI")
        page.click("Calendar spread")
        page.toggle("HSI Dec 25/Jan 26")
        added("SHSI2512-2601")
    }

    @Test
    fun anEquityCfdTypeOpensItsExchangesAndAnExchangeItsCfds() {
        val page = open()
        page.click("CFD")
        page.click("Equity CFD") // the CFD types; equity CFDs are listed by exchange
        page.click("HKEX")
        page.toggle("Tencent CFD")
        added("C0700")
    }

    @Test
    fun aCategoryListsItsSymbolsAndAddsOneOrAll() {
        val page = open()
        page.click("Hong Kong blue chips")
        page.toggle("Tencent")
        added("E700")
        // The "Add all" row may come after the list loads; without this wait indexOfFirst could
        // give -1 and the lookup below would throw.
        waitUntil { page.shows("Add all") }
        val nodes = page.nodes()
        // Nodes are in tree order, so the node just before the "Add all" text is its toggle.
        nodes[nodes.indexOfFirst { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == "Add all" } == true } - 1]
            .config[SemanticsActions.OnClick].action!!() // the toggle just before it
        // C0700 was not tapped on its own, so its arrival shows the whole category was added.
        added("C0700")
    }
}
