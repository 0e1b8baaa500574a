/*
 * Sets the view model's pushEnabled flag back to false and does nothing else.
 */
package app.profile.ui

private suspend fun NotificationSetViewModel.updateSettingsErrorHandler() {
        pushEnabled.value = false
        
    }
