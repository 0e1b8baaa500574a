/*
 * Descriptor-driven reading contract in which each typed read takes a SerialDescriptor and a slot
 * index and returns one value, while readNode returns a ValueStore for a nested part. SlotHandle
 * is an alias of SerialDescriptor, GroupInfo of SerializersModule and ValueDeserializer of
 * DeserializationStrategy, so parameters spelled differently are the same type.
 */
package slots

import kotlinx.serialization.descriptors.SerialDescriptor as SlotHandle
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.DeserializationStrategy as ValueDeserializer
import kotlinx.serialization.modules.SerializersModule as GroupInfo

// Interface for reading values from a ValueStore

internal interface ValueReader {
    fun readGroup(): GroupInfo
    fun skipGroup(descriptor: SerialDescriptor)
    fun readSlotIndex(descriptor: SerialDescriptor): Int
    fun readChar(descriptor: SlotHandle, slot: Int): Char
    fun readByte(descriptor: SlotHandle, slot: Int): Byte
    fun readShort(descriptor: SlotHandle, slot: Int): Short
    fun readInt(descriptor: SerialDescriptor, slot: Int): Int
    fun readLong(descriptor: SerialDescriptor, slot: Int): Long
    fun readBoolean(descriptor: SerialDescriptor, slot: Int): Boolean
    fun readFloat(descriptor: SerialDescriptor, slot: Int): Float
    fun readDouble(descriptor: SlotHandle, slot: Int): Double
    fun readString(descriptor: SerialDescriptor, slot: Int): String
    /**
     * Both object reads take a deserializer and a default of the same type, and both return a
     * nullable result.
     */
    fun <T : Any> readObject(
        descriptor: SerialDescriptor,
        slot: Int,
        creator: ValueDeserializer<out T?>,
        default: T?,
    ): T?

    fun <T : Any> readObjectOrDefault(
        descriptor: SerialDescriptor,
        slot: Int,
        creator: ValueDeserializer<out T?>,
        default: T?,
    ): T?

    fun readNode(descriptor: SlotHandle, slot: Int): ValueStore
}
