package com.jaltaren.trading

import android.app.Application
import android.content.Intent
import android.os.Looper
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import com.jaltaren.am.home.webinars.WebinarsActivity
import com.jaltaren.web.WebViewActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import standin.TradingServer

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class HomePagesMiscTest {
    private val server = TradingServer().start()

    @get:Rule
    val rule = createEmptyComposeRule()

    private val app get() = ApplicationProvider.getApplicationContext<Application>()

    @After
    fun stop() = server.close()

    @Test
    fun webinarsListOpensTheWebinarsLink() {
        val page = Robolectric.buildActivity(WebinarsActivity::class.java, Intent(app, WebinarsActivity::class.java)).setup()
        try {
            waitUntil { runCatching { rule.onNodeWithText("Options basics").assertExists() }.isSuccess }
            rule.onNodeWithText("Options basics").performClick()
            shadowOf(Looper.getMainLooper()).idle()
            val opened = shadowOf(page.get()).nextStartedActivity
            assertEquals(WebViewActivity::class.java.name, opened.component?.className)
            assertEquals("https://webinars.example/options", opened.getStringExtra("url"))
        } finally {
            page.pause().stop().destroy()
        }
    }
}
