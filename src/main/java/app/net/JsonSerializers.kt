/*
 * Converts between JSON and Kotlin values for the network layer. BigDecimalSerializer keeps
 * decimals exact by reading the raw digits and writing them back unquoted. AnyJsonSerializer turns
 * a JSON tree into maps, lists, strings, BigDecimals, booleans and nulls, and back again through
 * JsonSerializer's map and list conversions. parseToResult decodes a reply into ResultBean,
 * looking T's serializer up in the Json instance's module.
 */
package app.net

import app.model2.ResultBean
import java.math.BigDecimal
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonEncoder
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.JsonUnquotedLiteral
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.serializer

/** A decimal kept with its exact digits: read from a JSON number or string, written as a number. */
object BigDecimalSerializer : KSerializer<BigDecimal> {
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("java.math.BigDecimal", PrimitiveKind.STRING)

    /**
     * Reads the primitive's content, so both 12.50 and "12.50" give BigDecimal 12.50 with its
     * scale kept; an object or array fails the cast.
     */
    override fun deserialize(decoder: Decoder): BigDecimal =
        if (decoder is JsonDecoder) BigDecimal(decoder.decodeJsonElement().let { (it as JsonPrimitive).content })
        else BigDecimal(decoder.decodeString())

    @OptIn(kotlinx.serialization.ExperimentalSerializationApi::class)
    override fun serialize(encoder: Encoder, value: BigDecimal) {
        // toPlainString avoids exponent form, so 1E+3 is written as the number 1000.
        if (encoder is JsonEncoder) encoder.encodeJsonElement(JsonUnquotedLiteral(value.toPlainString()))
        else encoder.encodeString(value.toPlainString())
    }
}

/** Any JSON value as plain Kotlin values: maps, lists, strings, numbers, booleans and null. */
object AnyJsonSerializer : KSerializer<Any> {
    override val descriptor: SerialDescriptor = JsonElement.serializer().descriptor

    /**
     * A top-level null becomes JsonNull because the result cannot be null; nested nulls stay null.
     */
    override fun deserialize(decoder: Decoder): Any =
        toValue((decoder as JsonDecoder).decodeJsonElement()) ?: JsonNull

    override fun serialize(encoder: Encoder, value: Any) {
        (encoder as JsonEncoder).encodeJsonElement(with(JsonSerializer) {
            // A scalar is wrapped in a one-entry map, converted, then taken back out by its key
            // "v".
            when (value) {
                is Map<*, *> -> value.toJsonObject()
                is List<*> -> value.toJsonArray()
                else -> mapOf("v" to value).toJsonObject().getValue("v")
            }
        })
    }

    private fun toValue(element: JsonElement): Any? = when (element) {
        JsonNull -> null
        is JsonObject -> element.mapValues { toValue(it.value) }
        is JsonArray -> element.map { toValue(it) }
        is JsonPrimitive -> when {
            // Checked first, so a quoted "true" stays a string.
            element.isString -> element.content
            // Any other unquoted literal is numeric; 3 and 3.0 give BigDecimals of different
            // scale.
            element.booleanOrNull != null -> element.booleanOrNull
            else -> element.content.toBigDecimal()
        }
    }
}

/** Decodes a server reply in the common [ResultBean] envelope. */
inline fun <reified T> Json.parseToResult(body: String): ResultBean<T> =
    decodeFromString(ResultBean.serializer(serializersModule.serializer<T>()), body)
