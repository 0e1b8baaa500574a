package app.trade.bean

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** One order type a series can be traded with (GetOrderTypeList): its code (L, M, S, SL, OCO ...) and name. */
@Serializable
data class OrderTypeBean(
    @SerialName("OrderType")
    val orderType: String,
    @SerialName("OrderTypeDesc")
    val orderTypeDesc: String,
)
