/*
 * Represents one editable row built in code rather than decoded from JSON. It pairs fixed
 * identifying values with a Compose state flag that screens can observe and flip. Equality and
 * hashing cover only the six constructor values, so changing the flag never changes an item's
 * identity in a set or map.
 */
package app.watchlist.bean

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

class StockEditBean(
    val seriesCode: String, // Series code
    val instrumentCode: String, // Instrument code
    val stockName: String, // Stock name
    val tradeCode: String, // Trade code
    val active: Boolean, // Active status
    val key: Int?,
) {
    /**
     * Starts false on every new instance. Writing it recomposes any composable that read it.
     */
    val lazyFlag: MutableState<Boolean> = mutableStateOf(false)
    /**
     * Reads the state value, so a composable that calls this is subscribed to later changes of
     * lazyFlag.
     */
    fun isEnabled(): Boolean {
        return lazyFlag.value
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StockEditBean) return false

        if (seriesCode != other.seriesCode) return false
        if (instrumentCode != other.instrumentCode) return false
        if (stockName != other.stockName) return false
        if (tradeCode != other.tradeCode) return false
        if (active != other.active) return false
        if (key != other.key) return false

        return true
    }

    override fun hashCode(): Int {
        var result = seriesCode.hashCode()
        result = 31 * result + instrumentCode.hashCode()
        result = 31 * result + stockName.hashCode()
        result = 31 * result + tradeCode.hashCode()
        result = 31 * result + active.hashCode()
        // key may be null, and Kotlin's null-safe hashCode gives 0 in that case, so a row without
        // a key still hashes.
        result = 31 * result + key.hashCode()
        return result
    }

    override fun toString(): String {
        return "StockEditBean(seriesCode=$seriesCode, instrumentCode=$instrumentCode, stockName=$stockName, tradeCode=$tradeCode, active=$active, key=$key)"
    }


}
