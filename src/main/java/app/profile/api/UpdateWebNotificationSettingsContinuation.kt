package app.profile.api

import app.countryinfo.UserSettings
import app.profile.bean.WebNotificationSettingsBean

/**
 * Updates Web Notification settings
 */
suspend fun ProfileRepo.updateWebNotificationSettings(settingValue: String) =
    api.value.updateWebNotificationSettings(
        WebNotificationSettingsBean(
            countryCode = UserSettings.countryCode,
            settingValue = settingValue
        )
    )
