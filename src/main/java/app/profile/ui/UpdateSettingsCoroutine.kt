/*
 * Sets the view model's pushEnabled flag to true and does nothing else.
 */
package app.profile.ui

private suspend fun NotificationSetViewModel.updateSettingsCoroutine() {
        pushEnabled.value = true

    }
