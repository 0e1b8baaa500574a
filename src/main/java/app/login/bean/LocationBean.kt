/*
 * Holds one location's code and description decoded from JSON; @Required makes both keys mandatory
 * in input despite their empty defaults.
 */
package app.login.bean

import kotlinx.serialization.Required
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class LocationBean(
    @Required @SerialName("LocationCode") val code: String = "",
    @Required @SerialName("LocationDesc") val desc: String = ""
) {
    // Serialized, but left out of equals/hashCode/toString
    var separator = false
}
