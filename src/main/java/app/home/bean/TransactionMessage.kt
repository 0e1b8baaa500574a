package app.home.bean

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** One order notification of the history (api/Announcement/GetNotificationHistory). */
@Serializable
data class TransactionMessage(
    @SerialName("Content") val content: String,
    @SerialName("NotificationDt") val timestamp: Long,
)
