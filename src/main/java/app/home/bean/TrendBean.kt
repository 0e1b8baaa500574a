/*
 * Holds one trend entry decoded from capitalized JSON keys, with its type label stored in two
 * languages.
 */
package app.home.bean

import app.coroutine.LanguageUtil
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class TrendBean(
    @SerialName("Title") val title: String,
    @SerialName("Url") val url: String,
    @SerialName("UrlImage") val urlImage: String,
    @SerialName("Timestamp") val timestamp: Long,
    @SerialName("TypeCN") val typeCN: String,
    @SerialName("TypeEN") val typeEN: String
) {
    // Type label matching the current UI language.
    fun getLocalizedType(): String {
        // Checks the language on every call, so the label follows a language switch without
        // decoding again.
        return if (LanguageUtil.isChinese()) typeCN else typeEN
    }
}
