package app.profile.api

import app.countryinfo.UserSettings
import app.profile.bean.WebNotificationSettingsBean

/**
 * Updates Web Notification settings
 */
suspend fun ProfileRepo.updateWebNotificationSettings(settingValue: String) =
    api.updateWebNotificationSettings(
        WebNotificationSettingsBean(
            token = UserSettings.getCountryCode(),
            orderNotification = settingValue
        )
    )
