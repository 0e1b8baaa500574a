/*
 * Maps a JSON object's CategoryId and CategoryName keys onto two required strings.
 */
package app.watchlist.bean

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CategoryBean(
    @SerialName("CategoryId")
    val categoryId: String,
    @SerialName("CategoryName")
    val categoryName: String,
)
