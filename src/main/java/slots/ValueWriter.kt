/*
 * Per-slot writing contract that mirrors ValueReader, in which each write names a descriptor, a
 * slot and a value, and writeGroup returns a ValueStoreWriter for a nested part. SlotHandle
 * aliases SerialDescriptor and MarketDepthState aliases SerializationStrategy.
 */
package slots

import kotlinx.serialization.descriptors.SerialDescriptor as SlotHandle
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.SerializationStrategy as MarketDepthState

internal interface ValueWriter {
    fun beginGroup(descriptor: SerialDescriptor)
    fun writeChar(descriptor: SlotHandle, slot: Int, value: Char)
    fun writeByte(descriptor: SlotHandle, slot: Int, value: Byte)
    fun writeShort(descriptor: SlotHandle, slot: Int, value: Short)
    fun writeLong(descriptor: SerialDescriptor, slot: Int, value: Long)
    fun writeBoolean(descriptor: SerialDescriptor, slot: Int, value: Boolean)
    fun writeFloat(descriptor: SerialDescriptor, slot: Int, value: Float)
    fun writeDouble(descriptor: SlotHandle, slot: Int, value: Double)
    fun writeString(descriptor: SerialDescriptor, slot: Int, value: String)
    fun <T : Any> writeObject(
        descriptor: SerialDescriptor,
        slot: Int,
        adapter: MarketDepthState<in T>,
        value: T?,
    )

    /**
     * Takes the same arguments as writeObject, including a nullable value.
     */
    fun <T : Any> writeObjectOrDefault(
        descriptor: SerialDescriptor,
        slot: Int,
        adapter: MarketDepthState<in T>,
        value: T?,
    )

    fun writeGroup(descriptor: SlotHandle, slot: Int): ValueStoreWriter
    fun shouldWrite(descriptor: SerialDescriptor): Boolean
    /**
     * Unlike the other writes, this one takes the descriptor last, after position and slot, and
     * takes no separate value.
     */
    fun writeIntAt(position: Int, slot: Int, descriptor: SerialDescriptor)
}
