/*
 * Holds one order's fields, mapped to JSON keys by SerialName for kotlinx serialization, and
 * carries the same fields across Android Parcels. writeToParcel writes all sixteen fields in
 * declaration order, and CREATOR reads them back in that same order. Any field added, removed or
 * reordered must therefore change both together. Quantity and the four price fields are BigDecimal
 * marked Contextual, so a BigDecimal serializer must be registered in the serializers module used
 * to encode or decode this class.
 */
package app.trade.bean

import android.os.Parcel
import android.os.Parcelable
import java.math.BigDecimal
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AOSpecItem1(
    @SerialName("OrderId")
    val orderId: String,
    @SerialName("MainOrderId")
    val mainOrderId: String,
    @SerialName("SeriesCode")
    val seriesCode: String,
    @SerialName("InstrumentCode")
    val instrumentCode: String,
    @SerialName("BuySell")
    val buySell: Int,
    @SerialName("OrderType")
    val orderType: String,
    @SerialName("OrderTypeDesc")
    val orderTypeDesc: String,
    @SerialName("ProductDesc")
    val productDesc: String,
    @SerialName("OrderQuantity")
    @Contextual
    val orderQty: BigDecimal,
    @SerialName("LimitPrice")
    @Contextual
    val limitPrice: BigDecimal,
    @SerialName("StopPrice")
    @Contextual
    val stopPrice: BigDecimal,
    @SerialName("StopLimitPrice")
    @Contextual
    val stopLimitPrice: BigDecimal,
    @SerialName("MaxSlippage")
    @Contextual
    val maxSlippage: BigDecimal,
    @SerialName("IsDelayed")
    val isDelayed: Boolean,
    @SerialName("ExpiryType")
    val expiryType: String,
    @SerialName("Topic")
    val topic: String
) : Parcelable {
    /**
     * Returning 0 sets no content flags, since the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(orderId)
        out.writeString(mainOrderId)
        out.writeString(seriesCode)
        out.writeString(instrumentCode)
        // buySell is written as the raw Int; no side mapping happens here.
        out.writeInt(buySell)
        out.writeString(orderType)
        out.writeString(orderTypeDesc)
        out.writeString(productDesc)
        // BigDecimal goes through Java serialization, so its scale survives the round trip: 1.50
        // comes back as 1.50, not 1.5.
        out.writeSerializable(orderQty)
        out.writeSerializable(limitPrice)
        out.writeSerializable(stopPrice)
        out.writeSerializable(stopLimitPrice)
        out.writeSerializable(maxSlippage)
        // The Boolean is stored as 1 or 0, and CREATOR reads any nonzero value as true.
        out.writeInt(if (isDelayed) 1 else 0)
        out.writeString(expiryType)
        out.writeString(topic)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AOSpecItem1> = object : Parcelable.Creator<AOSpecItem1> {
            // Reads each field in exactly the write order. A null string makes !! throw
            // NullPointerException, and a slot that holds anything other than a BigDecimal fails
            // the cast with ClassCastException.
            override fun createFromParcel(parcel: Parcel): AOSpecItem1 {
                return AOSpecItem1(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readSerializable() as BigDecimal,
                    parcel.readSerializable() as BigDecimal,
                    parcel.readSerializable() as BigDecimal,
                    parcel.readSerializable() as BigDecimal,
                    parcel.readSerializable() as BigDecimal,
                    parcel.readInt() != 0,
                    parcel.readString()!!,
                    parcel.readString()!!
                )
            }

            // Returns an array of nulls sized for the caller to fill.
            override fun newArray(size: Int): Array<AOSpecItem1?> {
                return arrayOfNulls(size)
            }
        }
    }
}
