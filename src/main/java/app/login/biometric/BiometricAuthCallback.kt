/*
 * Handles the result of a BiometricPrompt. Success runs the caller's callback, and a single
 * rejected attempt is only logged. ERROR_LOCKOUT and any unlisted error code also show a string
 * resource through ClipboardHelper.show. A permanent lockout also passes false to
 * AppSettings.setBiometricEnabled and clears the stored password for the same isDemo mode.
 */
package app.login.biometric

import androidx.biometric.BiometricPrompt
import androidx.fragment.app.FragmentActivity
import app.countryinfo.AppSettings
import app.logging2.Logger2
import comparison.ComparableUtil as LoginHelper
import com.jaltaren.trading.R
import app.util.ClipboardHelper

class BiometricAuthCallback(
    private val activity: FragmentActivity,
    private val callback: () -> Unit,
    private val isDemo: Boolean,
    ) : BiometricPrompt.AuthenticationCallback() {

    override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
        when (errorCode) {
            // Cancel and negative-button outcomes are only logged, and the user sees no message.
            BiometricPrompt.ERROR_CANCELED -> {
                Logger2.warn("BiometricAuth, ERROR_CANCELED")
            }
            BiometricPrompt.ERROR_LOCKOUT -> {
                Logger2.error("BiometricAuth, ERROR_LOCKOUT")
                ClipboardHelper.show(activity.getString(R.string.lg_prompt_auth_locked))
            }
            BiometricPrompt.ERROR_NEGATIVE_BUTTON -> {
                Logger2.error("BiometricAuth, ERROR_NEGATIVE_BUTTON")
            }
            else -> {
                Logger2.error("BiometricAuth Error, code=$errorCode, $errString")

                // ERROR_LOCKOUT_PERMANENT lands in this branch because no earlier case matches it,
                // so it gets the generic failure message as well as the reset.
                if (errorCode == BiometricPrompt.ERROR_LOCKOUT_PERMANENT) {
                    AppSettings.instance.setBiometricEnabled(false, isDemo)
                    LoginHelper.getLoginStore().setPassword(null, isDemo)
                }

                ClipboardHelper.show(activity.getString(R.string.lg_prompt_auth_failed))
            }
        }
    }

    override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
        callback()
    }

    /**
     * The library calls this for a rejected attempt while the prompt stays open, so nothing else
     * happens here.
     */
    override fun onAuthenticationFailed() {
        Logger2.info("BiometricAuth Failed ")
    }

}
