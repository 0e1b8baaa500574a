/*
 * Holds the JSON body for cancelling several orders at once, with wire names set by SerialName.
 */
package app.order.bean

import kotlinx.serialization.Serializable

@Serializable
data class OrderBatchCancelBody(
    @kotlinx.serialization.SerialName("Token")
    val token: String,
    @kotlinx.serialization.SerialName("OrderIds")
    val orderIds: List<String>,
    @kotlinx.serialization.SerialName("SenderLocation")
    val senderLocation: String,
    @kotlinx.serialization.SerialName("SubAccount")
    val subAccount: String?,
) {
    /**
     * Takes the list last and passes it into the orderIds slot of the primary constructor.
     */
    constructor(
        token: String,
        senderLocation: String,
        subAccount: String?,
        arrayList: ArrayList<String>,
    ) : this(token, arrayList, senderLocation, subAccount)
}
