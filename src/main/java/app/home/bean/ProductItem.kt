/*
 * Holds one product entry, with every field required and mapped from capitalized JSON keys such as
 * "Url_details".
 */
package app.home.bean

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ProductItem(
    @SerialName("Type") val type: String,
    @SerialName("Logo") val logo: String,
    @SerialName("Description") val description: String,
    @SerialName("Url_details") val detailUrl: String
)
