/*
 * Decides whether biometric login can be offered and starts the prompt. isAvailable first requires
 * the login store from LoginHelper to be encrypted. It then maps
 * BiometricManager.canAuthenticate() so that only BIOMETRIC_SUCCESS gives true, and logs the
 * reason in every other case. authenticate connects a BiometricAuthCallback, which carries the
 * success callback and the isDemo flag, to a BiometricPrompt and shows it.
 */
package app.login.biometric

import android.content.Context
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.jaltaren.trading.R
import app.logging2.Logger2
import comparison.ComparableUtil as LoginHelper

object BiometricHelper {

    fun isAvailable(context: Context): Boolean {

        // The encryption check comes before the hardware check because PlainLoginStore discards
        // passwords, so a device with working biometrics still gets false.
        if (!LoginHelper.getLoginStore().isEncrypted()) {
            Logger2.warn("LoginStore is not encrypted, cannot use Biometric")
            return false
        }

        val mBiometricManager = BiometricManager.from(context)
        when (val status = mBiometricManager.canAuthenticate()) {
            BiometricManager.BIOMETRIC_SUCCESS ->
                return true
            BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE -> {
                Logger2.warn("No biometric hardware on this device")
                return false
            }
            BiometricManager.BIOMETRIC_ERROR_HW_UNAVAILABLE -> {
                Logger2.warn("Biometric hardware unavailable")
                return false
            }
            BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED -> {
                Logger2.warn("Biometric none enrolled")
                return false
            }
            else -> {
                Logger2.warn("Biometric unavailable: $status")
                return false
            }
        }
    }

    fun authenticate(
        activity: FragmentActivity,
        callback: () -> Unit,
        isDemo: Boolean
    ) {
        // PromptInfo.Builder.build() requires negative button text when device credentials are not
        // allowed, as in this builder.
        BiometricAuthCallback(
            activity = activity,
            callback = callback,
            isDemo = isDemo).let { biometricCallback ->

            val promptInfo = BiometricPrompt.PromptInfo
                .Builder()
                .setTitle(activity.getString(R.string.lg_prompt_title))
                .setNegativeButtonText(activity.getString(R.string.lg_prompt_negative_text))
                .build()

            // The main-thread executor makes every callback method run on the UI thread, including
            // the ones that show messages.
            BiometricPrompt(
                activity,
                ContextCompat.getMainExecutor(activity),
                biometricCallback)
                .apply {
                    // Returns immediately, and the outcome arrives later through
                    // biometricCallback.
                    authenticate(promptInfo)
                }

        }

    }

}
