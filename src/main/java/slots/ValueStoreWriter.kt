/*
 * Writing counterpart to ValueStore, in which setters take a bare value, writer returns a
 * ValueWriter for a descriptor, and startGroup returns a nested ValueStoreWriter.
 */
package slots

import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.SerializationStrategy as MarketDepthState
import kotlinx.serialization.modules.SerializersModule as GroupInfo

// Interface for writing values to a value store

internal interface ValueStoreWriter {
    fun writer(descriptor: SerialDescriptor): ValueWriter
    fun flush()
    fun setChar(value: Char)
    fun setByte(value: Byte)
    fun setShort(value: Short)
    fun setInt(value: Int)
    fun setLong(value: Long)
    fun setFloat(value: Float)
    fun setDouble(value: Double)
    fun setBoolean(value: Boolean)
    fun setString(value: String)
    fun startGroup(descriptor: SerialDescriptor): ValueStoreWriter
    fun currentGroup(): GroupInfo
    fun setIndex(value: SerialDescriptor, index: Int)
    /**
     * MarketDepthState is an alias of SerializationStrategy, and the value may be null.
     */
    fun <T : Any> setObject(adapter: MarketDepthState<in T>, value: T?)
}
