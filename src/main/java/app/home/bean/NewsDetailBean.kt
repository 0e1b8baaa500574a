/*
 * Wraps a news item's HTML body, decoded from the "HTMLContent" key.
 */
package app.home.bean

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class NewsDetailBean(
    @SerialName("HTMLContent")
    val htmlContent: String
)
