/*
 * Holds the JSON body for an order query; viewType falls back to an empty string when not given.
 */
package app.order.bean

import kotlinx.serialization.Serializable

@Serializable
data class OrderQueryBody(
    @kotlinx.serialization.SerialName("Token")
    val token: String,
    @kotlinx.serialization.SerialName("SubAccount")
    val subAccount: String?,
    @kotlinx.serialization.SerialName("ViewType")
    val viewType: String = "",
)
