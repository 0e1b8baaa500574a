package com.jaltaren.trading

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON) // the stand-in server starts before the app
class ContractSearchTest : ContractPages() {
    @Test
    fun searchAddsTheInstrumentFoundAndShowsNoDataWithoutAMatch() {
        val page = open()
        page.click("All product") // the first page's all-products tag opens the search page
        // The longer 20 s limit covers loading the full instrument list.
        waitUntil(20000) { page.shows("700") } // all instruments, once the list is loaded
        page.type("38") // part of a code
        // Matching is on part of the code: "38" keeps 388 and drops 700.
        waitUntil { page.shows("388") && !page.shows("700") }
        page.type("388")
        waitUntil { !page.shows("700") }
        page.click("388")
        // The picked instrument reaches W1 under its full symbol, not the code shown.
        waitUntil { "E.HKEX.388" in server.watchlists.getValue("W1").second }

        page.type("XYZ")
        // A query with no match shows the empty-state text.
        waitUntil { page.shows("No data") }
    }

    @Test
    fun browsingProductExchangeAndSeriesAddsTheSeries() {
        val page = open()
        page.click("Stocks") // the product types the account trades, beside the categories
        page.click("HKEX") // the exchanges of shares
        page.toggle("700") // the shares of HKEX: Tencent's series
        waitUntil { "E700" in server.watchlists.getValue("W1").second }
    }
}
