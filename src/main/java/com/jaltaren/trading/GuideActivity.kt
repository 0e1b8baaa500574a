/*
 * Shows the guide screen full screen, with transparent and hidden system bars. It then records in
 * app settings that the guide was shown, so LauncherActivity, which defaults "show_guide" to true,
 * routes past it on later launches.
 */
package com.jaltaren.trading

import android.os.Bundle
import androidx.activity.SystemBarStyle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.graphics.Color
import androidx.core.content.edit
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import app.base.BaseActivity
import app.countryinfo.AppSettings
import app.coroutine.IntentExtraProperty
import theme.AppTheme

class GuideActivity : BaseActivity() {

    // unused
    private val mFromGeneral: Boolean by IntentExtraProperty("_from_general", false)
    val fromGeneralPreference: Boolean get() = mFromGeneral

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate. The detect-dark-mode callbacks always return true, so both
        // bars use their dark-mode styling whatever the system theme is.
        enableEdgeToEdge(
            statusBarStyle = SystemBarStyle.auto(
                android.graphics.Color.TRANSPARENT,
                android.graphics.Color.TRANSPARENT,
            ) { resources ->
                true
            },
            navigationBarStyle = SystemBarStyle.auto(
                android.graphics.Color.TRANSPARENT,
                android.graphics.Color.TRANSPARENT,
            ) { resources ->
                true
            }
        )
        super.onCreate(savedInstanceState)
        val controller = WindowCompat.getInsetsController(
            window,
            window.decorView
        )
        // The bars stay hidden, but a swipe brings them back for a moment.
        controller.systemBarsBehavior =
            WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        controller.hide(WindowInsetsCompat.Type.systemBars())
        setContent {
            AppTheme {
                GuideScreen(this@GuideActivity)(currentComposer, 0)
            }
        }
        // This write happens on every onCreate, including recreation, and only once the screen
        // content has been set.
        AppSettings.getAppSettings().edit {
            putBoolean("show_guide", false)
        }
    }

    companion object {
    }

    val statusBarColor = Color(0xFF060608)
}
