/*
 * Holds Compose state flags for the notification channels and the web sub-modes, together with the
 * profile repository used for updates. applyNotifFlags turns the web flag on or off and derives
 * the two sub-modes from it. currentSettings reads the web, email and SMS flags once and wraps a
 * repository flow that sends them.
 */
package app.profile.ui

import androidx.compose.runtime.mutableStateOf
import app.base.BaseViewModel
import app.countryinfo.UserSettings
import app.profile.api.ProfileRepo

class TradeQuoteSettingsViewModel : BaseViewModel() {
    val repository = ProfileRepo()

    val pushEnabled = mutableStateOf(false)
    val emailEnabled = mutableStateOf(false)
    val smsEnabled = mutableStateOf(false)
    val webEnabled = mutableStateOf(false)
    val fullMode = mutableStateOf(false)
    val aggregateMode = mutableStateOf(false)

    fun applyNotifFlags(enabled: Boolean) {
        webEnabled.value = enabled
        // When enabled, the sub-modes follow the stored "F"/"A" setting
        if (enabled) {
            // For example, a stored value of "F" gives fullMode true and aggregateMode false. Any
            // value other than "F" or "A" leaves both sub-modes false even though web is on.
            fullMode.value = UserSettings.deviceName == "F"
            aggregateMode.value = UserSettings.deviceName == "A"
        } else {
            fullMode.value = false
            aggregateMode.value = false
        }
    }

    fun currentSettings(): SettingsResultFlow {
        // The flags are read here, at call time, so changes made after currentSettings returns are
        // not sent by that flow.
        val webOn = webEnabled.value
        val emailOn = emailEnabled.value
        val smsOn = smsEnabled.value
        return SettingsResultFlow(
            repository.flow(UpdateSettingsContinuation(repository, webOn, emailOn, smsOn, null))
        )
    }
}
