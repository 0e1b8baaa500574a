/*
 * Represents one price alert history record and moves it two ways: through Android Parcels via
 * writeToParcel and CREATOR, and through kotlinx.serialization via the nested Serializer object
 * that the @Serializable annotation binds. Both paths depend on one fixed field order, and the
 * serializer's element indices 0 to 14 follow the constructor order. The companion's
 * typeSerializers array is shared by the descriptor (its size sets the element count),
 * childSerializers, serialize and deserialize, and supplies the contextual BigDecimal serializer
 * for the alert price. When decoding, every element must be present, including the nullable ones.
 */
@file:OptIn(InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package alert.bean

import android.os.Parcel
import android.os.Parcelable
import java.math.BigDecimal
import kotlinx.serialization.ContextualSerializer
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@Serializable(with = PriceAlertHistoryBean.Serializer::class)
data class PriceAlertHistoryBean(
    @SerialName("ProductDesc")
    val productDesc: String,

    @SerialName("AlertStatus")
    val alertStatus: String?,

    @SerialName("SeriesCode")
    val seriesCode: String,

    @SerialName("PriceType")
    val priceType: String,

    @SerialName("Condition")
    val condition: String,

    @SerialName("AlertPrice")
    val alertPrice: BigDecimal,

    @SerialName("ExpirationDate")
    val expirationDate: String?,

    @SerialName("Recurring")
    val recurring: Boolean,

    @SerialName("Frequency")
    val frequency: String?,

    @SerialName("RepeatFrequency")
    val repeatFrequency: String?,

    @SerialName("RepeatTimeframe")
    val repeatTimeframe: String?,

    @SerialName("Remarks")
    val remarks: String,

    @SerialName("AlertId")
    val alertId: String,

    @SerialName("TimeSetTimestamp")
    val setTimestamp: Long,

    @SerialName("TimeTriggeredTimestamp")
    val triggeredTimestamp: Long
) : Parcelable {

    /**
     * Joins price type, condition and price with single spaces; toPlainString avoids exponent
     * notation, so priceType "P", condition "C" and a price of BigDecimal("1E+3") give "P C 1000"
     * rather than "P C 1E+3".
     */
    fun describeAlert(): String = "$priceType $condition ${alertPrice.toPlainString()}"

    /**
     * Returns 0 because nothing written to the parcel is a file descriptor.
     */
    override fun describeContents(): Int = 0

    /**
     * Writes fields in constructor order, and createFromParcel reads them back in exactly this
     * sequence, so reordering, adding or removing a write here must be mirrored there or every
     * later field is read from the wrong position.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {

        dest.writeString(productDesc)
        // writeString accepts null, so nullable fields like this one need no separate presence
        // flag.
        dest.writeString(alertStatus)
        dest.writeString(seriesCode)
        dest.writeString(priceType)
        dest.writeString(condition)
        // Parcel has no BigDecimal writer, so the price goes through Java serialization and the
        // reader casts it back.
        dest.writeSerializable(alertPrice)
        dest.writeString(expirationDate)
        // Stored as an int, 1 for true and 0 for false; the reader treats any nonzero value as
        // true.
        dest.writeInt(if (recurring) 1 else 0)
        dest.writeString(frequency)
        dest.writeString(repeatFrequency)
        dest.writeString(repeatTimeframe)
        dest.writeString(remarks)
        dest.writeString(alertId)
        dest.writeLong(setTimestamp)
        dest.writeLong(triggeredTimestamp)
    }

    companion object {
        // Only the alert price (index 5) needs a contextual serializer.
        @JvmField
        @OptIn(ExperimentalSerializationApi::class)
        internal val typeSerializers: Array<KSerializer<*>?> = arrayOf(
            null, null, null, null, null,
            ContextualSerializer(BigDecimal::class, null, emptyArray()),
            null, null, null, null, null, null, null, null, null
        )

        @JvmField
        val CREATOR: Parcelable.Creator<PriceAlertHistoryBean> = object : Parcelable.Creator<PriceAlertHistoryBean> {
            // Reads in writeToParcel's order; each !! throws NullPointerException if the parcel
            // held null at a non-null slot, and the price cast throws ClassCastException if that
            // slot held another type.
            override fun createFromParcel(parcel: Parcel) = PriceAlertHistoryBean(
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readSerializable() as BigDecimal,
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readLong(),
                parcel.readLong()
            )

            // Returns a null-filled array of the requested size, as Parcel's typed-array reads
            // expect.
            override fun newArray(size: Int) = arrayOfNulls<PriceAlertHistoryBean?>(size)
        }
    }

    /**
     * Maps the bean to 15 indexed elements; the indices must agree with the descriptor order,
     * childSerializers order and constructor order, so all of them change together.
     */
    object Serializer : GeneratedSerializer<PriceAlertHistoryBean> {
        @OptIn(ExperimentalSerializationApi::class)
        override val descriptor: kotlinx.serialization.descriptors.SerialDescriptor = PluginGeneratedSerialDescriptor("com.jaltaren.am.alert.bean.PriceAlertHistoryBean", this, typeSerializers.size).apply {
            addElement("ProductDesc", false)
            addElement("AlertStatus", false)
            addElement("SeriesCode", false)
            addElement("PriceType", false)
            addElement("Condition", false)
            addElement("AlertPrice", false)
            addElement("ExpirationDate", false)
            addElement("Recurring", false)
            addElement("Frequency", false)
            addElement("RepeatFrequency", false)
            addElement("RepeatTimeframe", false)
            addElement("Remarks", false)
            addElement("AlertId", false)
            addElement("TimeSetTimestamp", false)
            addElement("TimeTriggeredTimestamp", false)
        }

        /**
         * Lists the serializer for each index in order, wrapping nullable strings with .nullable;
         * slot 5 reuses the contextual BigDecimal serializer from typeSerializers.
         */
        @OptIn(ExperimentalSerializationApi::class)
        override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
            String.serializer(),
            String.serializer().nullable,
            String.serializer(),
            String.serializer(),
            String.serializer(),
            typeSerializers[5]!!,
            String.serializer().nullable,
            Boolean.serializer(),
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer(),
            String.serializer(),
            Long.serializer(),
            Long.serializer()
        )

        /**
         * Writes every element in index order; the cast is needed because typeSerializers is typed
         * as KSerializer<*>.
         */
        @Suppress("UNCHECKED_CAST")
        override fun serialize(encoder: Encoder, value: PriceAlertHistoryBean) {
            encoder.beginStructure(descriptor).apply {
                encodeStringElement(descriptor, 0, value.productDesc)
                // Nullable fields go through encodeNullableSerializableElement, which accepts null
                // where encodeStringElement would not.
                encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.alertStatus)
                encodeStringElement(descriptor, 2, value.seriesCode)
                encodeStringElement(descriptor, 3, value.priceType)
                encodeStringElement(descriptor, 4, value.condition)
                encodeSerializableElement(descriptor, 5, typeSerializers[5] as KSerializer<BigDecimal>, value.alertPrice)
                encodeNullableSerializableElement(descriptor, 6, String.serializer(), value.expirationDate)
                encodeBooleanElement(descriptor, 7, value.recurring)
                encodeNullableSerializableElement(descriptor, 8, String.serializer(), value.frequency)
                encodeNullableSerializableElement(descriptor, 9, String.serializer(), value.repeatFrequency)
                encodeNullableSerializableElement(descriptor, 10, String.serializer(), value.repeatTimeframe)
                encodeStringElement(descriptor, 11, value.remarks)
                encodeStringElement(descriptor, 12, value.alertId)
                encodeLongElement(descriptor, 13, value.setTimestamp)
                encodeLongElement(descriptor, 14, value.triggeredTimestamp)
                // Closes the structure opened by beginStructure; the two calls must stay paired.
                endStructure(descriptor)
            }
        }

        /**
         * Reads elements in whatever order the decoder reports them, stores each in a local and
         * records its arrival in a bitmask, then checks the mask before building the bean.
         */
        @Suppress("UNCHECKED_CAST")
        override fun deserialize(decoder: Decoder): PriceAlertHistoryBean {
            return decoder.beginStructure(descriptor).run {

                // Bit i is set when element i is read, so bits 0 to 14 cover all 15 elements and a
                // complete read gives 0x7fff.
                var fields = 0

                // lateinit locals stay unset until their element is read; the mask check below
                // keeps the constructor call from touching any that were never assigned.
                lateinit var productDesc: String
                // Nullable locals start at null, yet their bits are still in the mask, so an
                // absent AlertStatus fails decoding even though null is a legal value.
                var alertStatus: String? = null
                lateinit var seriesCode: String
                lateinit var priceType: String
                lateinit var condition: String
                var alertPrice: BigDecimal? = null
                var expirationDate: String? = null
                // Primitive defaults are placeholders; a missing Recurring or timestamp element is
                // rejected by the mask check rather than falling back to false or 0.
                var recurring: Boolean = false
                var frequency: String? = null
                var repeatFrequency: String? = null
                var repeatTimeframe: String? = null
                lateinit var remarks: String
                lateinit var alertId: String
                var setTimestamp: Long = 0L
                var triggeredTimestamp: Long = 0L

                @OptIn(ExperimentalSerializationApi::class)
                loop@ while (true) {
                    // The index comes from the decoder, so input order does not matter; a repeated
                    // element overwrites the earlier value and sets the same bit again.
                    when (val index = decodeElementIndex(descriptor)) {
                        CompositeDecoder.DECODE_DONE -> break@loop
                        0 -> {
                            productDesc = decodeStringElement(descriptor, 0)
                            fields = fields or 0b0000_0001
                        }
                        1 -> {
                            alertStatus = decodeNullableSerializableElement(descriptor, 1, String.serializer(), alertStatus)
                            fields = fields or 0b0000_0010
                        }
                        2 -> {
                            seriesCode = decodeStringElement(descriptor, 2)
                            fields = fields or 0b0000_0100
                        }
                        3 -> {
                            priceType = decodeStringElement(descriptor, 3)
                            fields = fields or 0b0000_1000
                        }
                        4 -> {
                            condition = decodeStringElement(descriptor, 4)
                            fields = fields or 0b0001_0000
                        }
                        5 -> {
                            // The cast is needed because typeSerializers is typed as
                            // KSerializer<*>; the current alertPrice is passed in as the previous
                            // value.
                            alertPrice = decodeSerializableElement(descriptor, 5, typeSerializers[5] as KSerializer<BigDecimal>, alertPrice)
                            fields = fields or 0b0010_0000
                        }
                        6 -> {
                            expirationDate = decodeNullableSerializableElement(descriptor, 6, String.serializer(), expirationDate)
                            fields = fields or 0b0100_0000
                        }
                        7 -> {
                            recurring = decodeBooleanElement(descriptor, 7)
                            fields = fields or 0b1000_0000
                        }
                        8 -> {
                            frequency = decodeNullableSerializableElement(descriptor, 8, String.serializer(), frequency)
                            fields = fields or 0b0001_0000_0000
                        }
                        9 -> {
                            repeatFrequency = decodeNullableSerializableElement(descriptor, 9, String.serializer(), repeatFrequency)
                            fields = fields or 0b0010_0000_0000
                        }
                        10 -> {
                            repeatTimeframe = decodeNullableSerializableElement(descriptor, 10, String.serializer(), repeatTimeframe)
                            fields = fields or 0b0100_0000_0000
                        }
                        11 -> {
                            remarks = decodeStringElement(descriptor, 11)
                            fields = fields or 0b1000_0000_0000
                        }
                        12 -> {
                            alertId = decodeStringElement(descriptor, 12)
                            fields = fields or 0b0001_0000_0000_0000
                        }
                        13 -> {
                            setTimestamp = decodeLongElement(descriptor, 13)
                            fields = fields or 0b0010_0000_0000_0000
                        }
                        14 -> {
                            triggeredTimestamp = decodeLongElement(descriptor, 14)
                            fields = fields or 0b0100_0000_0000_0000
                        }
                        else -> throw UnknownFieldException(index)
                    }
                }

                // endStructure runs before the presence check, so the whole object is consumed
                // before a missing element is reported.
                endStructure(descriptor)

                // Every one of the 15 elements is required.
                if ((fields and 0x7fff) != 0x7fff) {
                    // Example: if AlertId (index 12) never arrives, fields is 0x7fff without
                    // 0x1000, that is 0x6fff, and the cleared bit identifies the missing element
                    // to throwMissingFieldException.
                    throwMissingFieldException(fields, 0x7fff, descriptor)
                }

                // alertPrice!! cannot fail here because bit 5 passed the mask check, and every
                // lateinit string has likewise been assigned.
                PriceAlertHistoryBean(
                    productDesc, alertStatus, seriesCode, priceType, condition, alertPrice!!, expirationDate, recurring, frequency, repeatFrequency, repeatTimeframe, remarks, alertId, setTimestamp, triggeredTimestamp
                )
            }
        }
    }
}
