/*
 * Entry activity that holds the splash screen and then routes to the guide, entity selection or
 * main screen. launchPending starts true. It is cleared at once if a MainActivity instance is
 * already tracked, or otherwise after a one-second delay. Below Android 12 the splash stays while
 * the flag is true and its exit listener calls navigateToNext; from Android 12 on, a
 * LauncherPreDrawListener on the content view is installed instead.
 */
package com.jaltaren.trading

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.lifecycle.lifecycleScope
import app.base.AnimRes
import app.countryinfo.AppSettings
import app.entityselect.LauncherPreDrawListener
import app.global.ActivityTracker
import app.base.BaseActivity as CompatActivity
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class LauncherActivity : CompatActivity() {

    val launchPending = AtomicBoolean(true)

    override fun onCreate(savedInstanceState: Bundle?) {
        val splashScreen = installSplashScreen()
        super.onCreate(savedInstanceState)

        // Matches by canonical class name, so any tracked MainActivity instance counts.
        val activityExists = ActivityTracker.getInstance().activities.any {
            it.javaClass.canonicalName == MainActivity::class.java.canonicalName
        }
        if (activityExists) {
            launchPending.set(false)
        } else {
            lifecycleScope.launch {
                delay(1000)
                // compareAndSet only flips true to false, so clearing the flag twice does no harm.
                launchPending.compareAndSet(true, false)
            }
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            val content: View = findViewById(android.R.id.content)
            content.viewTreeObserver.addOnPreDrawListener(
                LauncherPreDrawListener(this, content)
            )
        } else {
            splashScreen.setKeepOnScreenCondition {
                launchPending.get()
            }
            splashScreen.setOnExitAnimationListener {
                navigateToNext()
            }
        }
    }

    fun navigateToNext() {
        // The guide check comes first. Only after the guide is done does an empty or null country
        // code send the user to entity selection instead of the main screen.
        if (AppSettings.getAppSettings().getBoolean("show_guide", true)) {
            startActivity(Intent(this@LauncherActivity, GuideActivity::class.java))
        } else {
            val code = AppSettings.getCountryCode()
            if (code.isNullOrEmpty()) {
                startActivity(Intent(this@LauncherActivity, EntitySelectActivity::class.java))
            } else {
                startActivity(Intent(this@LauncherActivity, MainActivity::class.java))
            }
        }
        // Finishing removes the launcher from the back stack, and the next screen's enter
        // animation is disabled (0) while this one fades out.
        finish()
        overridePendingTransition(0, AnimRes.fade_out)
    }

}
