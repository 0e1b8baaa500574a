/*
 * This activity renders AccountSecurityContent in AppTheme and holds two Compose states for that
 * content to read. It seeds both states once at construction: one from the stored biometric
 * setting for the current demo flag, and one from whether biometrics are available. After setting
 * the content, it watches the global login state and finishes itself when a password reset is
 * signalled.
 */
package com.jaltaren.am.profile

import android.os.Bundle
import androidx.compose.runtime.currentComposer
import app.base.BaseComponent
import app.compose.graphics.ComposeStates
import app.countryinfo.AppSettings
import app.countryinfo.UserSettings
import app.global.GlobalValue
import app.global.LoginSignal
import app.login.biometric.BiometricHelper
import app.text.MarketDepthHolder
import app.global.AppContext as AppContextHolder
import kotlinx.coroutines.launch
import runtime.EqualityPolicy
import theme.ChartStyles

class AccountSecurityActivity : BaseComponent() {
    /**
     * This is declared before securityState because that state's initializer reads it.
     */
    val isSecureMode: Boolean = UserSettings.isDemo()

    /**
     * The setting is read only once here, so later changes to it reach the UI only if this state
     * is written.
     */
    val securityState = ComposeStates.mutableStateOf(
        AppSettings.isBiometricEnabled(isSecureMode),
        EqualityPolicy
    )

    val sessionStatus = ComposeStates.mutableStateOf(
        BiometricHelper.isAvailable(AppContextHolder.getContext()),
        EqualityPolicy
    )

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        MarketDepthHolder.setContent(this) {
            ChartStyles.AppTheme {
                AccountSecurityContent(
                    this@AccountSecurityActivity
                )(currentComposer, 0)
            }
        }
        // Close this screen once the password has been reset elsewhere
        ComposeStates.lifecycleScope(this).launch {
            // collect keeps suspending inside the lifecycle scope, so the watch lasts until that
            // scope is cancelled.
            GlobalValue.getInstance().loginState.collect {
                if (it == LoginSignal.PasswdReset) finish()
            }
        }
    }
}
