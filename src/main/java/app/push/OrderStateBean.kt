/*
 * Makes an order push payload Parcelable. Four strings, then an item count and each item as a
 * Serializable, are written; the companion creator reads them back in that same order into a new
 * ArrayList.
 */
package app.push

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable
import java.util.AbstractList
import java.util.ArrayList

data class OrderStateBean(
    val title: String,
    val symbol: String,
    val orderId: String,
    val orderType: String,
    val items: AbstractList<Serializable?>,
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) = out.run {
        writeString(title)
        writeString(symbol)
        writeString(orderId)
        writeString(orderType)
        // The count prefix sizes the read loop: two items write 2, then two serializables.
        writeInt(items.size)
        items.forEach { writeSerializable(it) }
    }

    companion object CREATOR : Parcelable.Creator<OrderStateBean> {
        override fun createFromParcel(parcel: Parcel) = parcel.run {
            // Reads must mirror the write order, and the !! throws if a string field comes back
            // null.
            val title = readString()!!
            val symbol = readString()!!
            val orderId = readString()!!
            val orderType = readString()!!
            val size = readInt()
            val items = ArrayList<Serializable?>(size)
            for (i in 0 until size) {
                items.add(readSerializable())
            }
            OrderStateBean(
                title,
                symbol,
                orderId,
                orderType,
                items
            )
        }

        override fun newArray(size: Int): Array<out OrderStateBean?> = arrayOfNulls(size)
    }
}
