/*
 * An order-history record is decoded from JSON, with each property bound to a key by its
 * SerialName, and passed between Android components as a Parcelable. Its read-only properties give
 * a history row the values it shows. writeToParcel writes every field in constructor order, and
 * CREATOR reads them back in that same order, so the two must always change together. Sub-orders
 * nest as further records of this type, and the same two methods write and read each of them.
 */
package app.order.bean

import android.os.Parcel
import android.os.Parcelable
import java.math.BigDecimal
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * BigDecimal has no built-in serializer, so the Json instance that decodes this class must
 * register a contextual one for BigDecimal, or decoding fails.
 */
@Serializable
data class OrderHistoryBean(
    @SerialName("OrderSubmissionTimeStamp")
    val timeStamp: Long,
    @SerialName("AccountNo")
    val accountNo: String,
    @SerialName("AveragePrice")
    @Contextual
    val averagePrice: BigDecimal,
    @SerialName("BuySell")
    val buySell: Int,
    @SerialName("ExpiryType")
    val expiryType: String,
    @SerialName("FilledQuantity")
    @Contextual
    val filledQty: BigDecimal,
    @SerialName("InstrumentCode")
    val instrumentCode: String,
    @SerialName("OpenCloseDesc")
    val openCloseDesc: String?,
    @SerialName("OrderId")
    val orderId: String,
    @SerialName("OrderQuantity")
    @Contextual
    val orderQty: BigDecimal,
    @SerialName("OrderStatus")
    val orderStatus: String,
    @SerialName("OrderStatusDesc")
    val orderStatusDesc: String,
    @SerialName("OrderType")
    val orderType: String,
    @SerialName("OrderTypeDesc")
    val orderTypeDesc: String,
    @SerialName("ProductDesc")
    val productDesc: String,
    @SerialName("Remarks")
    val remarks: String,
    @SerialName("SeriesCode")
    val seriesCode: String,
    @SerialName("LimitPrice")
    @Contextual
    val limitPrice: BigDecimal,
    @SerialName("StopPrice")
    @Contextual
    val stopPrice: BigDecimal,
    @SerialName("StopLimitPrice")
    @Contextual
    val stopLimitPrice: BigDecimal,
    @SerialName("UserId")
    val userId: String,
    @SerialName("VoidedQuantity")
    @Contextual
    val voidedQty: BigDecimal,
    @SerialName("MainOrderId")
    val mainOrderId: String ?= null,
    @SerialName("SubOrders")
    val subOrders: List<OrderHistoryBean> ?= null
): Parcelable {
    /** The history row's texts ([app.order.ui.OrderDetailContent]): product, submission time, filled quantity signed by
     *  side (+ for a buy), status and note. */
    val title: String get() = productDesc
    val time: Long get() = timeStamp
    val amount: BigDecimal get() = filledQty
    val direction: Int get() = buySell
    val subtitle: String get() = orderStatusDesc
    val description: String get() = remarks

    // None of the fields holds a file descriptor, so no content flags are reported.
    override fun describeContents(): Int {
        return 0
    }

    // BigDecimal values go through Java serialization. The nullable openCloseDesc and mainOrderId
    // are written with writeString, which also carries null.
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.apply {
            writeLong(timeStamp)
            writeString(accountNo)
            writeSerializable(averagePrice)
            writeInt(buySell)
            writeString(expiryType)
            writeSerializable(filledQty)
            writeString(instrumentCode)
            writeString(openCloseDesc)
            writeString(orderId)
            writeSerializable(orderQty)
            writeString(orderStatus)
            writeString(orderStatusDesc)
            writeString(orderType)
            writeString(orderTypeDesc)
            writeString(productDesc)
            writeString(remarks)
            writeString(seriesCode)
            writeSerializable(limitPrice)
            writeSerializable(stopPrice)
            writeSerializable(stopLimitPrice)
            writeString(userId)
            writeSerializable(voidedQty)
            writeString(mainOrderId)
            // presence flag, then size and entries
            if (subOrders == null) {
                // Zero marks a null list, which keeps it distinct from an empty one. An empty list
                // writes 1 then 0, while two sub-orders write 1, 2 and then two full records, each
                // ending with its own flag.
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(subOrders.size)
                subOrders.forEach {
                    // Each child writes into the same parcel, so its own sub-orders are written
                    // before its next sibling.
                    it.writeToParcel(this, flags)
                }
            }
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is where the Android framework looks
         * for a Parcelable's creator.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<OrderHistoryBean> = object : Parcelable.Creator<OrderHistoryBean> {
            // The arguments are positional and must follow the write order exactly. Only the two
            // nullable strings are read without !!. A misaligned read would cast the wrong value
            // or throw.
            override fun createFromParcel(parcel: Parcel): OrderHistoryBean {
                return parcel.run {
                    OrderHistoryBean(
                        readLong(), readString()!!, readSerializable() as BigDecimal,
                        readInt(), readString()!!, readSerializable() as BigDecimal,
                        readString()!!, readString(), readString()!!,
                        readSerializable() as BigDecimal,
                        readString()!!, readString()!!,
                        readString()!!, readString()!!,
                        readString()!!, readString()!!,
                        readString()!!,
                        readSerializable() as BigDecimal,
                        readSerializable() as BigDecimal,
                        readSerializable() as BigDecimal,
                        readString()!!,
                        readSerializable() as BigDecimal,
                        readString(),
                        if (readInt() == 0) null else {
                            // The count is read only after a flag of 1. For example, 1 then 2
                            // gives a list of two sub-orders.
                            val size = readInt()
                            val list = ArrayList<OrderHistoryBean>(size)
                            for (i in 0 until size) {
                                // The recursive read consumes one whole child record, including
                                // its own sub-orders, before the next child starts.
                                list.add(CREATOR.createFromParcel(parcel))
                            }
                            list
                        }
                    )
                }
            }
            // Returns an array of nulls that the framework fills when it unparcels arrays of this
            // type.
            override fun newArray(size: Int): Array<OrderHistoryBean?> {
                return arrayOfNulls(size)
            }
        }
    }
}
