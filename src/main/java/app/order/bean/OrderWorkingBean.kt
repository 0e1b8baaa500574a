package app.order.bean

import java.math.BigDecimal
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** A working or pending order (GetWorkingOrderList / GetPendingOrderList). */
@Serializable
data class OrderWorkingBean(
    @SerialName("OrderId")
    val orderId: String,
    @SerialName("SeriesCode")
    val seriesCode: String,
    @SerialName("InstrumentCode")
    val instrumentCode: String,
    @SerialName("BuySell")
    val buySell: Int,
    @SerialName("OrderType")
    val orderType: String,
    @SerialName("OrderStatus")
    val orderStatus: String = "",
    @SerialName("OrderQuantity")
    val orderQty: @Contextual BigDecimal,
    @SerialName("LimitPrice")
    val limitPrice: @Contextual BigDecimal = BigDecimal.ZERO,
    @SerialName("StopPrice")
    val stopPrice: @Contextual BigDecimal = BigDecimal.ZERO,
    @SerialName("ExpiryType")
    val expiryType: String = "",
    @SerialName("UserId")
    val userId: String = "",
    @SerialName("OrderSubmissionTimeStamp")
    val timeStamp: Long = 0,
    @SerialName("SubOrders")
    val subOrders: List<OrderWorkingBean>? = null,
)
