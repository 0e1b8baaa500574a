/*
 * Holds one country's settings decoded by kotlinx.serialization, mapping PascalCase input keys
 * onto camelCase properties; cpLinks is read from the ClientPortalCategory key.
 */
package app.model2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No property has a default, so decoding fails unless the input has all eleven keys; polymorphic
 * encoding writes the class-level serial name as the type discriminator.
 */
@Serializable
@SerialName("com.jaltaren.base.bean.CountryInfoBean")
data class CountryInfoBean(
    @SerialName("LongName")
    val longName: String,
    @SerialName("ShortName")
    val shortName: String,
    @SerialName("CountryCode")
    val countryCode: String,
    @SerialName("CountryCodeDemo")
    val countryCodeDemo: String,
    @SerialName("HubCode")
    val hubCode: String,
    @SerialName("QuickLink")
    val quickLink: List<Int>,
    @SerialName("OpenAccountUrl")
    val openAccountUrl: String,
    @SerialName("OpenAccountUrlCn")
    val openAccountUrlCn: String,
    @SerialName("NewsCategory")
    val newsCategory: List<Int>,
    @SerialName("InfoCategory")
    val infoCategory: List<Int>,
    @SerialName("ClientPortalCategory")
    val cpLinks: List<Int>
)
