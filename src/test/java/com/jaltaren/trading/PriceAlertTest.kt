package com.jaltaren.trading

import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.test.core.app.ApplicationProvider
import app.countryinfo.UserSettings
import app.pricealert.PriceAlertLauncher
import com.jaltaren.am.app.NovaApp
import com.jaltaren.trading.alert.PriceAlertActivity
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
import standin.TradingServer

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON) // the stand-in server starts before the app
class PriceAlertTest {
    private val server = TradingServer().start()

    @Before
    fun login() {
        ApplicationProvider.getApplicationContext<NovaApp>()
        server.sessions["T1"] = "S1"
        UserSettings.countryCode = "T1"
        UserSettings.sessionId = "S1"
    }

    @After
    fun stop() = server.close()

    @Test
    fun anAlertSetFromThePriceAlertRouteIsKeptAndAPriceEmptyOrAlreadyMetIsRefused() {
        val home = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        PriceAlertLauncher.openPriceAlert(home, "FHSI2512") // the way the summary and the order types open it
        val page = Robolectric.buildActivity(PriceAlertActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        waitUntil { page.viewModel.isLoading.value == true } // the spec came: the form shows
        fun all() = Screen.nodes(page.window.decorView)
        fun submit(price: String) {
            waitUntil { all().any { it.config.contains(SemanticsActions.SetText) } }
            all().first { it.config.contains(SemanticsActions.SetText) }.config[SemanticsActions.SetText].action!!(AnnotatedString(price))
            waitUntil { page.viewModel.priceInput.value == price }
            all().first { it.config.getOrNull(SemanticsProperties.Text)?.joinToString() == "Alert create" }.config[SemanticsActions.OnClick].action!!()
        }
        fun kept() = server.alerts["T1"].orEmpty().map { it["AlertPrice"]!!.jsonPrimitive.content }

        submit("") // empty: sent as 0, refused
        submit("24000") // bid higher than 24000: already met, refused
        waitUntil { server.received.count { it.path.endsWith("CreatePriceAlert") } == 2 }
        assertEquals(emptyList<String>(), kept())
        submit("25100") // bid higher than 25100: kept, and the page closes
        waitUntil { page.isFinishing }
        assertEquals(listOf("25100"), kept())
    }
}
