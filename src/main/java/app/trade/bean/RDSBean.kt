/*
 * Holds one RDS record decoded from keyed serialized data and hands it between Android components
 * as a Parcel, which writes and reads the five fields positionally in one fixed order.
 */
package app.trade.bean

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class RDSBean(
    @SerialName("Content")
    val content: String,
    @SerialName("FullStop")
    val fullStop: String,
    @SerialName("HideRDS")
    val hideRDS: Int,
    @SerialName("Hyperlink")
    val hyperlink: String,
    @SerialName("Hyperlink_text")
    val hyperlinkText: String,
) : Parcelable {
    override fun describeContents() = 0
    /**
     * The Parcel stores no keys, so this order must match createFromParcel exactly; reordering
     * either side shifts every value.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(content)
        writeString(fullStop)
        writeInt(hideRDS)
        writeString(hyperlink)
        writeString(hyperlinkText)
    }

    /**
     * Android finds a Parcelable's creator through a static field named CREATOR, hence the
     * companion's name.
     */
    companion object CREATOR : Parcelable.Creator<RDSBean> {
        override fun createFromParcel(source: Parcel) = RDSBean(
            source.readString()!!,
            source.readString()!!,
            source.readInt(),
            source.readString()!!,
            source.readString()!!
        )

        override fun newArray(size: Int) = arrayOfNulls<RDSBean>(size)
    }

}
