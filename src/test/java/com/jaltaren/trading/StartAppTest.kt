package com.jaltaren.trading

import android.content.Context
import android.os.Looper
import android.view.View
import app.entityselect.Ids
import androidx.test.core.app.ApplicationProvider
import com.jaltaren.am.widget.BottomBar
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.Shadows.shadowOf
import standin.TradingServer

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON) // the stand-in server starts before the app
class StartAppTest {
    private val server = TradingServer().start()

    @After
    fun stopServer() = server.close()

    @Test
    fun launcherOpensMainActivityWithItsTabBar() {
        val app = ApplicationProvider.getApplicationContext<Context>()
        // Written with commit, which is synchronous, before the launcher is built: no guide and a
        // chosen country.
        app.getSharedPreferences("app_settings", Context.MODE_PRIVATE).edit()
            .putBoolean("show_guide", false).putString("country_code", "SG").commit()

        val launcher = Robolectric.buildActivity(LauncherActivity::class.java).setup()
        // Two seconds of looper time, which is past the splash's one second.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))

        // the splash stays until its second is up; Robolectric draws no frames by itself, so draw the next one
        launcher.get().window.decorView.viewTreeObserver.dispatchOnPreDraw()
        // Only recorded by Robolectric, not started; it is built by hand below.
        val next = shadowOf(launcher.get()).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component?.className)
        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        val tabBar = main.findViewById<BottomBar>(Ids.bottom_bar)
        assertEquals(View.VISIBLE, tabBar.visibility)
        // The first tab is selected on start.
        assertEquals(0, tabBar.getSelectPosition())
        // Exactly these texts, in view order; the picture goes to target/screen.png.
        assertEquals(listOf("Home", "Watchlist", "Orders", "Summary", "Profile"), Screen.show(main, "screen"))
        assertTrue(server.received.any { it.path == "/api/Home/GetCountryInfo" })
    }
}
