package com.jaltaren.trading

import android.app.Activity
import android.os.Looper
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
import app.countryinfo.UserSettings
import app.global.GlobalValue
import app.global.LoginSignal
import com.jaltaren.am.app.NovaApp
import com.jaltaren.am.watchlist.WatchlistFragment
import com.jaltaren.am.watchlist.contract.ContractActivity
import java.time.Duration
import org.junit.After
import org.junit.Before
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import standin.TradingServer

/** The contract pages' tests: a logged-in app with the stand-in server, and the pages' texts and clicks. */
@LazyApplication(LazyApplication.LazyLoad.ON) // the stand-in server starts before the app
abstract class ContractPages {
    /**
     * Started at construction, before the lazily loaded app exists, so its first requests already
     * reach it.
     */
    protected val server = TradingServer().start()

    @Before
    fun login() {
        ApplicationProvider.getApplicationContext<NovaApp>()
        // The server knows session S-1 for T-1, and the app is given the same pair, so its calls
        // match a known session.
        server.sessions["T-1"] = "S-1"
        UserSettings.sessionId = "S-1"
        UserSettings.countryCode = "T-1"
        GlobalValue.getInstance().emitLoginSignal(LoginSignal.OK)
        // The login signal is handled asynchronously, so wait until the app reports itself logged
        // in.
        waitUntil { GlobalValue.getInstance().isLoggedIn() }
    }

    @After
    fun stop() = server.close()

    protected fun Activity.nodes(): List<SemanticsNode> = Screen.nodes(window.decorView)

    protected fun Activity.shows(text: String) =
        nodes().any { node -> node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true }

    protected fun Activity.type(text: String) {
        // Sets the text of the first node that accepts text; idling the main looper then runs the
        // work the change posted.
        nodes().first { SemanticsActions.SetText in it.config }.config[SemanticsActions.SetText].action!!(AnnotatedString(text))
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** ContractActivity as the watchlist tab's add row opens it (OpenContractAction), for the list the tab shows. */
    protected fun open(): ContractActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Tab 1 brings up WatchlistFragment, which is added asynchronously, hence the wait below.
        main.mBinding.tabBar.selectTab(1)
        waitUntil { main.supportFragmentManager.fragments.any { it is WatchlistFragment } }
        val watchlist = main.supportFragmentManager.fragments.single { it is WatchlistFragment } as WatchlistFragment
        waitUntil { watchlist.viewModel.watchItems2.size == 2 } // the list is loaded
        main.click("Add")
        // Robolectric only records the intent the Add row started; it is replayed here into a
        // built ContractActivity.
        return Robolectric.buildActivity(ContractActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
    }
}
