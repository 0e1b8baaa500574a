package app.home.bean

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/** One webinar (api/Home/GetWebinars); date and time are formatted once by the card that shows it. */
@Serializable
data class WebinarsBean(
    @SerialName("Title") val title: String,
    @SerialName("UrlImage") val imageUrl: String,
    @SerialName("UrlDetail") val urlDetail: String,
    @SerialName("Timestamp") val timestamp: Long,
) {
    @Transient var date: String? = null
    @Transient var time: String? = null
}
