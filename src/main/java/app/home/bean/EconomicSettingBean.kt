/*
 * Holds economic settings read from capitalized JSON keys.
 */
package app.home.bean

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No field has a default, so decoding fails unless every key is present.
 */
@Serializable
data class EconomicSettingBean(
    @SerialName("RegionCode")
    val regionCode: String,
    @SerialName("Countries")
    val countryList: List<String>,
    @SerialName("Importance")
    val importanceList: List<String>,
    @SerialName("Categories")
    val categoryList: List<String>
)
