package app.profile.api

import app.countryinfo.UserSettings
import app.profile.bean.UpdatePushSettingsBean

/**
 * Updates push settings
 */
suspend fun ProfileRepo.updatePushSettings(pushEnabled: Boolean, emailEnabled: Boolean, smsEnabled: Boolean) =
    api.value.updatePushSettings(
        UpdatePushSettingsBean(
            countryCode = UserSettings.countryCode,
            deviceNotification = pushEnabled,
            emailNotification = emailEnabled,
            smsNotification = smsEnabled,
        )
    )
