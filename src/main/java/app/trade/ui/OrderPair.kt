/*
 * A key/value row made Parcelable by hand. writeToParcel writes key then value, and CREATOR reads
 * them back in that same order, so the two must change together.
 */
package app.trade.ui

import android.os.Parcel
import android.os.Parcelable

data class OrderPair(val key: String, val value: String) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(key)
        out.writeString(value)
    }

    companion object CREATOR : Parcelable.Creator<OrderPair> {
        override fun createFromParcel(source: Parcel): OrderPair {
            // !! throws if a null string comes back from the parcel.
            val key = source.readString()!!
            val value = source.readString()!!
            return OrderPair(key, value)
        }

        override fun newArray(size: Int): Array<OrderPair?> {
            return arrayOfNulls(size)
        }
    }
}
