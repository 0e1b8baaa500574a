/*
 * Combines a forex item's JSON-decoded name, topic and nullable image URL with mutable quote
 * fields.
 */
package app.home.bean

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * Transient quote fields are skipped by serialization and hold null or 0 after decoding until set.
 */
@Serializable
data class ForexBean(
    @SerialName("DisplayName")
    val displayName: String,
    @SerialName("Topic")
    val topic: String,
    @SerialName("ImageUrl")
    val imageUrl: String?,
    
    @Transient var bidPrice: String?= null,
    @Transient var askPrice: String?= null,
    @Transient var highPrice: String?= null,
    @Transient var lowPrice: String?= null,
    @Transient var bidRiseOrFall: Int = 0,
    @Transient var askRiseOrFall: Int = 0
)
