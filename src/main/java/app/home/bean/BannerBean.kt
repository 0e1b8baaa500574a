/*
 * Holds one banner decoded by kotlinx.serialization; all four string keys, URL_CN included, must
 * be present.
 */
package app.home.bean

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class BannerBean(
    @SerialName("URL")
    val url: String,
    @SerialName("URL_CN")
    val urlCN: String,
    @SerialName("UrlImage")
    val urlImage: String,
    @SerialName("Type")
    val type: String,
)
