package app.profile.api

import app.countryinfo.UserSettings
import app.profile.bean.UpdatePushSettingsBean

/**
 * Updates push settings
 */
suspend fun ProfileRepo.updatePushSettings(pushEnabled: Boolean, emailEnabled: Boolean, smsEnabled: Boolean) =
    api.updatePushSettings(
        UpdatePushSettingsBean(
            token = UserSettings.getCountryCode(),
            isPushOrder = pushEnabled,
            isPushAnn = emailEnabled,
            isPushAlert = smsEnabled,
        )
    )
