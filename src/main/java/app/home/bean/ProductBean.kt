/*
 * Decodes a JSON object whose "Message" array holds product entries.
 */
package app.home.bean

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ProductBean(
    @SerialName("Message") val message: List<ProductItem>
)
