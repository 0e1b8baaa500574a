package com.jaltaren.trading

import android.app.Activity
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.test.core.app.ApplicationProvider
import app.countryinfo.AppSettings
import app.countryinfo.UserSettings
import app.global.GlobalValue
import app.global.LoginSignal
import app.watchlist.WatchlistViewModel
import com.jaltaren.am.watchlist.WatchlistEditActivity
import app.instrument.ChartInstrumentCache
import com.jaltaren.am.chart.ChartViewActivity
import com.jaltaren.am.marketdepth.MarketDepthActivity
import com.jaltaren.am.trade.ContractSpecActivity
import com.jaltaren.am.trade.TradeActivity
import com.jaltaren.trading.alert.PriceAlertActivity
import com.jaltaren.am.watchlist.ColumnsManageActivity
import com.jaltaren.am.watchlist.contract.ContractActivity
import com.jaltaren.base.database.AppDatabase
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import com.jaltaren.am.app.NovaApp
import com.jaltaren.am.watchlist.WatchlistFragment
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import androidx.fragment.app.DialogFragment
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import org.robolectric.annotation.experimental.LazyApplication
import standin.TradingServer

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON) // the stand-in server starts before the app
class WatchlistTest {
    private val server = TradingServer().start()
    /**
     * With waitUntil, each polling round moves the looper clock on by 20 ms, so delayed messages
     * fire while the test waits.
     */
    private val step = Duration.ofMillis(20)

    @After
    fun stop() = server.close()

    private fun View.nodes(): List<SemanticsNode> = Screen.nodes(this)

    private fun Activity.nodes() = window.decorView.nodes()
    /**
     * Every text of every semantics node in the view, flattened; nodes without text add nothing.
     */
    private fun View.texts() = nodes().flatMap { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }
    private fun Activity.texts() = window.decorView.texts()


    /** Drags the handle at the end of row [text] by [dp] as a finger does. */
    private fun Activity.drag(text: String, dp: Float) {
        val density = resources.displayMetrics.density
        // Throws if no node shows [text]; only the first match is dragged.
        val row = nodes().first { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true }.boundsInWindow
        // All three events share this down time, so they form one gesture.
        val start = SystemClock.uptimeMillis()
        for ((action, dy) in listOf(MotionEvent.ACTION_DOWN to 0f, MotionEvent.ACTION_MOVE to dp, MotionEvent.ACTION_UP to dp)) {
            val y = row.center.y + dy * density
            // The finger is 24 dp in from the row's right edge, where its handle is. With density
            // 2 and dp -24, the finger ends 48 px above the row's centre.
            window.decorView.dispatchTouchEvent(MotionEvent.obtain(start, SystemClock.uptimeMillis(), action, row.right - 24 * density, y, 0))
            // About one frame passes between events, so each move is handled before the next.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
        }
    }

    /** The window of the fragment's dialog [tag], once it shows. */
    private fun WatchlistFragment.dialog(tag: String): View {
        // The fragment can be found before its dialog is showing, so this waits for both.
        waitUntil { (childFragmentManager.findFragmentByTag(tag) as? DialogFragment)?.dialog?.isShowing == true }
        return (childFragmentManager.findFragmentByTag(tag) as DialogFragment).dialog!!.window!!.decorView
    }

    /** Logs in as the other tests do, opens MainActivity's second tab: the watchlist. */
    private fun openWatchlist(): Pair<MainActivity, WatchlistViewModel> {
        // Creates the lazily loaded app once the server is up, then pairs the app's session with
        // the server's.
        ApplicationProvider.getApplicationContext<NovaApp>()
        server.sessions["T-1"] = "S-1"
        UserSettings.sessionId = "S-1"
        UserSettings.countryCode = "T-1"
        // MainActivity is only built once the login has taken effect.
        GlobalValue.getInstance().emitLoginSignal(LoginSignal.OK)
        waitUntil { GlobalValue.getInstance().isLoggedIn() }
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Index 1 is the second tab.
        main.mBinding.tabBar.selectTab(1)
        waitUntil { main.supportFragmentManager.fragments.any { it is WatchlistFragment } }
        val fragment = main.supportFragmentManager.fragments.single { it is WatchlistFragment } as WatchlistFragment
        return main to fragment.viewModel
    }

    @Test
    fun watchlistShowsLivePricesInTheChosenColumnsAndKeepsTheChosenList() {
        // Added before the app starts, so the lists it loads include this one.
        server.watchlists["W2"] = "Forex" to mutableListOf("XEURUSD")
        val (main, model) = openWatchlist()
        val hsi = server.feed.instruments.getValue("F.HKFE.HSI.2512")
        // the list's items with the feed's prices, as they move
        val seen = mutableSetOf<String>()
        // Counts the distinct last prices shown next to the HSI row. Three of them mean the feed's
        // updates keep reaching the screen, not just the first snapshot.
        waitUntil(20000, step) {
            val last = hsi.last.toPlainString()
            if (main.texts().let { "HSI Dec 25" in it && last in it }) seen += last
            seen.size >= 3
        }
        assertEquals(listOf("Favourites", "Forex"), model.selectedIds.toList())
        main.click("Forex")
        waitUntil(20000, step) { "EUR/USD" in main.texts() && "HSI Dec 25" !in main.texts() }
        // The list that was clicked is stored as the chosen one.
        assertEquals("W2", AppSettings.getAppSettings2().getString("watch_list_id", null))
    }

    @Test
    fun listsAreCreatedRenamedAndDeletedAndSymbolsReorderedAndRemoved() {
        val (main, model) = openWatchlist()
        waitUntil { model.watchItems2.size == 2 }
        val fragment = main.supportFragmentManager.fragments.single { it is WatchlistFragment } as WatchlistFragment
        fun operation(item: String) { // the top bar's "more" button: the tab's one button with no text
            fragment.requireView().nodes().first { SemanticsActions.OnClick in it.config && SemanticsProperties.Text !in it.config }
                .config[SemanticsActions.OnClick].action!!()
            fragment.dialog("WlstOperationDialog").click(item)
        }
        fun name(text: String) = fragment.dialog("WlstNameDialog").run {
            // Sets the field through its semantics action, as typing would.
            nodes().first { SemanticsActions.SetText in it.config }.config[SemanticsActions.SetText].action!!(AnnotatedString(text))
            click("Save")
        }

        operation("Create watchlist")
        name("Tech")
        // The server has the new list first; the screen follows.
        waitUntil(20000, step) { server.watchlists.values.last().first == "Tech" }
        waitUntil { model.currentWatchlist?.listName == "Tech" && "Tech" in main.texts() }
        operation("Rename watchlist")
        name("  ") // an empty name is refused
        // A blank name ends in this toast.
        waitUntil(20000, step) { ShadowToast.getTextOfLatestToast() == "Request failed" }
        operation("Rename watchlist")
        name("Chips")
        waitUntil(20000, step) { server.watchlists.values.map { it.first } == listOf("Favourites", "Chips") }
        waitUntil { "Chips" in main.texts() }
        operation("Delete watchlist")
        fragment.dialog("NovaPromptDialog").click("Delete")
        waitUntil(20000, step) { server.watchlists.keys.toList() == listOf("W1") }
        // The app's selection drops the deleted list too.
        waitUntil { model.selectedIds.toList() == listOf("Favourites") }
        operation("Delete watchlist") // the first list stays
        fragment.dialog("NovaPromptDialog").click("Delete")
        waitUntil(20000, step) { ShadowToast.getTextOfLatestToast() == "Unable delete main watchlist" }

        // the menu's Edit opens the list's editing: move EUR/USD to the top (the icon button after the title's back: the
        // first row has none), then tick it (now first) and delete it once the prompt is confirmed
        operation("Edit watchlist")
        // Robolectric only records the intent MainActivity started, so the edit screen is built
        // from it here.
        val edit = Robolectric.buildActivity(WatchlistEditActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        waitUntil { "EUR/USD" in edit.texts() }
        edit.nodes().last { n -> SemanticsActions.OnClick in n.config && listOf(SemanticsProperties.Text, SemanticsProperties.ToggleableState)
            .none { it in n.config } }.config[SemanticsActions.OnClick].action!!()
        // The server now has EUR/USD first.
        waitUntil(20000, step) { server.watchlists.getValue("W1").second == listOf("XEURUSD", "FHSI2512") }
        // The first row's check box, which now belongs to EUR/USD.
        edit.nodes().first { SemanticsProperties.ToggleableState in it.config }.config[SemanticsActions.OnClick].action!!()
        edit.click("Delete")
        // The confirmation prompt opens as a new window on top of the edit screen.
        waitUntil { Screen.windows().last() != edit.window.decorView }
        Screen.windows().last().click("Delete") // the prompt's
        waitUntil(20000, step) { server.watchlists.getValue("W1").second == listOf("FHSI2512") }
        waitUntil(20000, step) { "EUR/USD" !in edit.texts() }
    }

    @Test
    fun theListsAddRowOpensTheContractPagesWhichAddTheSymbolToIt() {
        val (main, model) = openWatchlist()
        waitUntil { model.watchItems2.size == 2 }
        main.click("Add")
        // Built from the recorded intent, as with the edit screen.
        val contracts = Robolectric.buildActivity(ContractActivity::class.java, shadowOf(main).nextStartedActivity).setup()
        val page = contracts.get()
        page.click("Index futures")
        page.toggle("HSI Dec 25 25000 Call") // a series the feed does not price
        // The toggle adds the option series to W1 on the server.
        waitUntil(20000, step) { "OHSI2512C25000" in server.watchlists.getValue("W1").second }
        contracts.pause().stop().destroy() // back on the list: listed beside the others
        waitUntil(20000, step) { "HSI Dec 25 25000 Call" in main.texts() }
    }

    @Test
    fun columnsAreChosenAndOrderedInRoom() {
        ApplicationProvider.getApplicationContext<NovaApp>()
        val dao = AppDatabase.getDatabase().getDao()
        fun shown() = runBlocking { dao.getDatabase().first() }.map { it.tag }
        // All 13 columns are there before anything is changed.
        waitUntil { shown().size == 13 } // seeded at first start
        val screen = Robolectric.buildActivity(ColumnsManageActivity::class.java).setup()
        screen.get().click("Column bid") // hidden
        screen.get().drag("Column last", -24f) // by its handle, "last" moves before "change"
        screen.pause().stop().destroy() // kept when the screen goes away
        // Bid is gone, so 12 remain, and last sits before change in the stored order.
        waitUntil { shown() == listOf("6", "9", "-10", "-11", "11", "12", "14", "7", "8", "10", "16", "13") }
    }

    @Test
    fun symbolMenuActionsOpenTheirRoutesAndRemoveTheSymbol() {
        val (main, model) = openWatchlist()
        waitUntil { model.watchItems2.size == 2 && ChartInstrumentCache.instance.containsInstrument("F.HKFE.HSI") }
        val fragment = main.supportFragmentManager.fragments.single { it is WatchlistFragment } as WatchlistFragment
        // Opens a fresh menu from the HSI row for each item.
        fun menu() = main.click("HSI Dec 25").let { fragment.dialog("ContractActionDialog") }
        for ((item, page) in listOf("Place order" to TradeActivity::class, "Market depth" to MarketDepthActivity::class,
                "Chart" to ChartViewActivity::class, "Contract spec" to ContractSpecActivity::class, "Set price alert" to PriceAlertActivity::class)) {
            menu().click(item)
            // Peeking leaves the intent in place. The next line takes it, so each round sees only
            // its own intent.
            waitUntil(20000, step) { shadowOf(main).peekNextStartedActivity() != null }
            val intent = shadowOf(main).nextStartedActivity
            // The item names the failing entry in the assert's message.
            assertEquals(item, page.java.name, intent.component!!.className)
            // Every route but the chart gets the series code as an extra.
            if (page != ChartViewActivity::class) assertEquals(item, "FHSI2512", intent.getStringExtra("_series_code"))
        }
        menu().click("Delete")
        fragment.dialog("NovaPromptDialog").click("Delete") // confirmed
        // The symbol is removed only after the prompt is confirmed.
        waitUntil(20000, step) { server.watchlists.getValue("W1").second == listOf("XEURUSD") }
        waitUntil(20000, step) { "HSI Dec 25" !in main.texts() && "EUR/USD" in main.texts() }
        waitUntil(20000, step) { ShadowDialog.getLatestDialog()?.isShowing != true } // the loading dialog over the remove is gone
    }
}
