/*
 * Holds the shared Json configuration and turns untyped maps and lists into kotlinx JSON trees.
 * Conversion is recursive: each map or list entry goes through toJsonElement, which sends nested
 * maps and lists back into toJsonObject and toJsonArray.
 */
package app.net

import java.math.BigDecimal
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.JsonUnquotedLiteral
import kotlinx.serialization.modules.SerializersModule

object JsonSerializer {

    /**
     * Decoding skips unknown keys and accepts NaN and Infinity. BigDecimal and Any use custom
     * contextual serializers.
     */
    val instance: Json = Json {
        ignoreUnknownKeys = true
        allowSpecialFloatingPointValues = true
        serializersModule = SerializersModule {
            contextual(BigDecimal::class, BigDecimalSerializer)
            contextual(Any::class, AnyJsonSerializer)
        }
    }
    val json: Json get() = instance

    fun List<*>.toJsonArray(): JsonArray = JsonArray(map { toJsonElement(it) })

    @JvmName("toJsonObjectOf")
    fun toJsonObject(map: Map<*, *>): JsonObject = map.toJsonObject()

    /** The map as JSON text. */
    fun toJson(map: Map<*, *>): String = toJsonObject(map).toString()

    fun Map<*, *>.toJsonObject(): JsonObject {
        val content = LinkedHashMap<String, JsonElement>()
        for ((key, value) in this) {
            // Keys must be strings, and any other key type throws ClassCastException.
            // LinkedHashMap keeps the map's iteration order.
            content[key as String] = toJsonElement(value)
        }
        return JsonObject(content)
    }

    @OptIn(ExperimentalSerializationApi::class)
    private fun toJsonElement(value: Any?): JsonElement = when (value) {
        null -> JsonNull
        is Boolean -> JsonPrimitive(value)
        is String -> JsonPrimitive(value)
        // Written as an unquoted literal so the exact digits are kept
        is BigDecimal -> JsonUnquotedLiteral(value.toPlainString())
        is Number -> JsonPrimitive(value)
        is Enum<*> -> JsonPrimitive(value.toString())
        is Map<*, *> -> value.toJsonObject()
        is List<*> -> value.toJsonArray()
        else -> error("Can't serialize type: $value")
    }

}
