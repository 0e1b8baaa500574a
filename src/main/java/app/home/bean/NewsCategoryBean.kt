/*
 * Maps a news category's numeric ID and name from capitalized JSON keys.
 */
package app.home.bean

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class NewsCategoryBean(
    @SerialName("CategoryId")
    val categoryId: Int,
    @SerialName("Name")
    val name: String
)
