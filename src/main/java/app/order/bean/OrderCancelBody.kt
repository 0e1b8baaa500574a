/*
 * Holds the JSON body for cancelling a single order, each property serialized under its SerialName
 * key; subAccount may be null.
 */
package app.order.bean

import kotlinx.serialization.Serializable

@Serializable
data class OrderCancelBody(
    @kotlinx.serialization.SerialName("Token")
    val token: String,
    @kotlinx.serialization.SerialName("OrderId")
    val orderId: String,
    @kotlinx.serialization.SerialName("SenderLocation")
    val senderLocation: String,
    @kotlinx.serialization.SerialName("SubAccount")
    val subAccount: String?,
)
