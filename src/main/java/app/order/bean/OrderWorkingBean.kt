package app.order.bean

import android.os.Parcelable
import java.math.BigDecimal
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** A working or pending order (GetWorkingOrderList / GetPendingOrderList). */
@Parcelize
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
    var orderStatus: String = "",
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
    @SerialName("Remarks")
    val remark: String? = null,
    /** "1": an OCO leg whose cancel also cancels the other. */
    @SerialName("OcoFlag")
    val ocoFlag: String? = null,
) : Parcelable {
    /** A pending order (not cancelled by cancel-all); set when the lists are loaded. */
    @IgnoredOnParcel
    @kotlinx.serialization.Transient
    var checked: Boolean = false

    /** The working order row's texts ([app.order.ui.OrderItemContent]): its series, its limit price ("" when none). */
    val orderDesc: String get() = seriesCode
    val orderPrice: String get() = if (limitPrice.signum() != 0) limitPrice.toPlainString() else ""
    val hasSubOrders: Boolean get() = !subOrders.isNullOrEmpty()

    /** "Pending" for a pending order ("P"), else "Working". */
    fun orderStatusText(): String = app.res.ResourceUtils.getString(
        if (orderStatus == "P") app.amend.TradeParamFields.td_status_pending else app.amend.TradeParamFields.td_status_working)
}
