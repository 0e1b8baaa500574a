/*
 * Suspending callback that stores the outcome of a settings update and logs it. When the update
 * succeeded and push is enabled, it saves a mode letter in UserSettings.deviceName.
 */
package app.profile.ui

import app.logging2.Logger2
import app.countryinfo.UserSettings

/**
 * Receives the result of [NotificationSetViewModel]'s settings update.
 */
internal class SettingsUpdateObserver(
    private val viewModel: NotificationSetViewModel
) : suspend (Boolean) -> Unit {
    var updated = false
        private set

    override suspend fun invoke(value: Boolean) {
        updated = value
        Logger2.d("updateSettings result: $updated")
        if (updated && viewModel.pushEnabled.value) {
            UserSettings.countryCode
            // fullMode takes precedence over aggregateMode; with neither set, an empty string is
            // saved.
            val mode = when {
                viewModel.fullMode.value -> "F"
                viewModel.aggregateMode.value -> "A"
                else -> ""
            }
            UserSettings.deviceName = mode
        }
    }
}
