/*
 * Holds one contract series row decoded from JSON with kotlinx.serialization, where each property
 * maps to a capitalized wire key. Equality, hashing and text output are written by hand over all
 * six properties. Two instances from separate responses are therefore equal only when every value
 * matches.
 */
package app.watchlist.bean

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Decoding fails if any of the six keys is absent, because no property has a default value.
 */
@Serializable
class ContractSeriesBean(
    @SerialName("DisplayName")
    val display: String, // Display name
    @SerialName("InstrumentCode")
    val instrumentCode: String, // Instrument code
    @SerialName("SeriesCode")
    val seriesCode: String, // Contract series code
    @SerialName("IsActive")
    val active: Boolean, // Whether active
    @SerialName("TradeCode")
    val tradeCode: String,
    @SerialName("IsAdded")
    val added: Boolean, // Whether added
) {
    /**
     * Checks one field at a time and returns at the first mismatch. The added flag counts too, so
     * the same series before and after being added are not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ContractSeriesBean) return false

        if (display != other.display) return false
        if (instrumentCode != other.instrumentCode) return false
        if (seriesCode != other.seriesCode) return false
        if (active != other.active) return false
        if (tradeCode != other.tradeCode) return false
        if (added != other.added) return false

        return true
    }

    /**
     * Folds in the same six properties that equals compares, so equal objects always give the same
     * hash.
     */
    override fun hashCode(): Int {
        var result = display.hashCode()
        result = 31 * result + instrumentCode.hashCode()
        result = 31 * result + seriesCode.hashCode()
        result = 31 * result + active.hashCode()
        result = 31 * result + tradeCode.hashCode()
        result = 31 * result + added.hashCode()
        return result
    }

    override fun toString(): String {
        return "ContractSeriesBean(display=$display, instrumentCode=$instrumentCode, seriesCode=$seriesCode, active=$active, tradeCode=$tradeCode, added=$added)"
    }
}
