/*
 * Maps a JSON object's CFDProductTypeCode and Description keys onto code and desc.
 */
package app.watchlist.bean

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CFDProductTypeBean(
    @SerialName("CFDProductTypeCode")
    val code: String,
    @SerialName("Description")
    val desc: String
)
