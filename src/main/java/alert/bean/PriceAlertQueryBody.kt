/*
 * Defines a request body that pairs a PriceAlertBean with a token string and serializes it as a
 * two-element structure named PriceAlert and Token. The nested serializer hands element 0 to
 * PriceAlertBean.Serializer and writes the token as a plain string; decoding accepts the two in
 * any order and rejects input lacking either one.
 */
@file:OptIn(InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package alert.bean

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@Serializable(with = PriceAlertQueryBody.PriceAlertQueryBodySerializer::class)
internal data class PriceAlertQueryBody(
    @SerialName("PriceAlert")
    val priceAlertBean: PriceAlertBean,

    @SerialName("Token")
    val token: String
) {

    companion object

    object PriceAlertQueryBodySerializer : GeneratedSerializer<PriceAlertQueryBody> {
        override val descriptor = PluginGeneratedSerialDescriptor("com.jaltaren.am.alert.bean.PriceAlertQueryBody", this, 2).apply {
            addElement("PriceAlert", false)
            addElement("Token", false)
        }

        override fun childSerializers(): Array<KSerializer<*>> = arrayOf<KSerializer<*>>(PriceAlertBean.Serializer, String.serializer())

        override fun serialize(encoder: Encoder, value: PriceAlertQueryBody) {

            encoder.beginStructure(descriptor).apply {
                // PriceAlertBean.Serializer handles element 0 here, in childSerializers and in
                // deserialize, so all three stay consistent.
                encodeSerializableElement(descriptor, 0, PriceAlertBean.Serializer, value.priceAlertBean)
                encodeStringElement(descriptor, 1, value.token)
                endStructure(descriptor)
            }
        }

        override fun deserialize(decoder: Decoder): PriceAlertQueryBody {
            return decoder.beginStructure(descriptor).run {

                // Bit 0 marks PriceAlert and bit 1 marks Token, so 3 means both arrived.
                var fields = 0

                var priceAlert: PriceAlertBean? = null
                lateinit var token: String

                loop@ while (true) {
                    when (val index = decodeElementIndex(descriptor)) {
                        CompositeDecoder.DECODE_DONE -> break@loop
                        0 -> {
                            // A repeated PriceAlert element is decoded with the earlier value
                            // passed in as the previous one.
                            priceAlert = decodeSerializableElement(descriptor, 0, PriceAlertBean.Serializer, priceAlert)
                            fields = fields or 0b0001
                        }
                        1 -> {
                            token = decodeStringElement(descriptor, 1)
                            fields = fields or 0b0010
                        }
                        else -> throw UnknownFieldException(index)
                    }
                }

                endStructure(descriptor)

                // Both elements are required.
                if ((fields and 3) != 3) {
                    // Example: input with only PriceAlert leaves fields at 1, 1 and 3 gives 1, not
                    // 3, and the exception reports Token as missing.
                    throwMissingFieldException(fields, 3, descriptor)
                }

                // priceAlert!! holds because bit 0 passed the check above.
                PriceAlertQueryBody(priceAlert!!, token)
            }
        }
    }
}
