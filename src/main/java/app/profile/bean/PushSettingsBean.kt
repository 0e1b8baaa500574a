package app.profile.bean

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** api/Login/GetPushSettings: the three switches UpdatePushSettingsBean sends. */
@Serializable
data class PushSettingsBean(
    @SerialName("IsPushOrder") val notifEnabled: Boolean,
    @SerialName("IsPushAnn") val emailEnabled: Boolean,
    @SerialName("IsPushAlert") val smsEnabled: Boolean,
)
