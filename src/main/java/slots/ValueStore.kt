/*
 * Store-level reading contract paired with ValueReader: reader returns a ValueReader for a
 * descriptor and child returns a nested ValueStore, while the peek methods return single primitive
 * values and take no descriptor.
 */
package slots

import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.DeserializationStrategy as ValueDeserializer
import kotlinx.serialization.modules.SerializersModule as GroupInfo

// Interface for a value store that can read values from a descriptor

internal interface ValueStore {
    fun child(descriptor: SerialDescriptor): ValueStore
    fun currentGroup(): GroupInfo
    fun reader(descriptor: SerialDescriptor): ValueReader
    fun isEmpty(): Boolean
    fun peekChar(): Char
    fun peekByte(): Byte
    fun peekShort(): Short
    fun indexOf(descriptor: SerialDescriptor): Int
    fun peekDouble(): Double
    fun size(): Int
    fun peekFloat(): Float
    fun name(): String
    fun timestamp(): Long
    /**
     * Takes a deserializer for a non-null T and returns a non-null T.
     */
    fun <T : Any> evaluate(creator: ValueDeserializer<out T>): T
    fun isComplete(): Boolean
}
