/*
 * Deserializes one news headline; the subtitle defaults to empty and the publish time to zero when
 * the reply lacks them.
 */
package app.home.bean

import app.util.date.DateFormatter
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** One news headline of a category (api/News/GetNewsHeadline, GetNextNewsHeadline). */
@Serializable
data class NewsHeadlineBean(
    @SerialName("NewsId") val id: Int,
    @SerialName("CategoryId") val categoryId: String,
    @SerialName("ResourceId") val resourceId: String,
    @SerialName("Title") val title: String,
    @SerialName("SubTitle") val subtitle: String = "",
    @SerialName("PublishedTime") val timestamp: Long = 0,
) {
    /**
     * Creates a new formatter on each call, with a year-month-day hour:minute pattern.
     */
    fun formatTimestamp(): String = DateFormatter.createFormat("yyyy-MM-dd HH:mm").format(timestamp)
}
