package actions

import androidx.fragment.app.DialogFragment
import app.countryinfo.AppSettings
import com.jaltaren.am.profile.AccountSecurityActivity

/** A prompt's OK, by case: 1, account security's biometric switch: the login by biometrics turned on or off. */
class PromptConfirmAction(private val case: Int, private val activity: AccountSecurityActivity, private val enable: Boolean) : (DialogFragment) -> Unit {
    override fun invoke(dialog: DialogFragment) {
        if (case != 1) return
        AppSettings.setBiometricEnabled(enable, activity.isSecureMode)
        activity.securityState.value = enable
    }
}
