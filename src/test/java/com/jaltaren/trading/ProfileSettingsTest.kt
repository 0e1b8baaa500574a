package com.jaltaren.trading

import android.app.Activity
import android.content.Intent
import android.hardware.biometrics.BiometricManager
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.test.core.app.ApplicationProvider
import app.countryinfo.AppSettings
import app.global.GlobalValue
import com.jaltaren.am.app.NovaApp
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBiometricManager
import standin.TradingServer

/** Account security's and the theme's settings as the profile tab opens them. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON) // the stand-in server starts before the app
class ProfileSettingsTest {
    private val server = TradingServer().start()

    @After
    fun stop() = server.close()

    private inline fun <reified T : Activity> Activity.open(text: String): T {
        click(text)
        return Robolectric.buildActivity(T::class.java, shadowOf(this).nextStartedActivity).setup().get()
    }

    @Test
    fun theBiometricSwitchAsksFirstAndTurnsTheBiometricLoginOnAndOff() {
        val app = ApplicationProvider.getApplicationContext<NovaApp>()
        // Makes the shadow biometric manager report that it can authenticate; set before login and
        // before the page opens.
        Shadow.extract<ShadowBiometricManager>(app.getSystemService(BiometricManager::class.java)).setCanAuthenticate(true)
        logIn(server)
        waitUntil { GlobalValue.getInstance().sessionToken == "S-1" }
        val security = openProfile().open<com.jaltaren.am.profile.AccountSecurityActivity>("Account security")
        // The first toggleable node on the page is taken as the biometric switch.
        fun switch() = Screen.nodes(security.window.decorView).first { SemanticsProperties.ToggleableState in it.config }
        // Taps the switch, waits for the confirmation window, answers it, then idles the main
        // looper so the answer is applied before the asserts.
        fun answer(button: String) {
            switch().config[SemanticsActions.OnClick].action!!()
            waitUntil { Screen.windows().last() != security.window.decorView }
            Screen.windows().last().click(button)
            shadowOf(Looper.getMainLooper()).idle()
        }
        // Cancel leaves biometric login off.
        answer("Cancel")
        assertFalse(AppSettings.isBiometricEnabled(false))
        answer("OK")
        // OK changes both the stored flag and the state the page shows.
        assertTrue(AppSettings.isBiometricEnabled(false) && security.securityState.value)
        answer("OK") // and off again
        assertFalse(AppSettings.isBiometricEnabled(false))
    }
}
