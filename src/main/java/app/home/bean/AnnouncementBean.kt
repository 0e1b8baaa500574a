/*
 * Holds one announcement decoded from capitalized JSON keys by kotlinx.serialization.
 */
package app.home.bean

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No property has a default, so decoding fails when any of the five keys is missing.
 */
@Serializable
data class AnnouncementBean(
    @SerialName("AnnouncementId")
    val id: String,
    @SerialName("Title")
    val title: String,
    @SerialName("Description")
    val content: String,
    @SerialName("ReadStatus")
    val read: Boolean,
    @SerialName("UpdatedDt")
    val timestamp: Long,
)
