/*
 * Maps one symbol entry, read from PascalCase JSON keys, onto an immutable data class whose added
 * flag changes only by making a copy.
 */
package app.watchlist.bean

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CategorySymbolBean(
    @SerialName("CategoryId")
    val categoryId: String,
    @SerialName("DisplayName")
    val displayName: String,
    @SerialName("InstrumentCode")
    val instrumentCode: String,
    @SerialName("SeriesCode")
    val seriesCode: String,
    @SerialName("TradeCode")
    val tradeCode: String,
    @SerialName("IsActive")
    val active: Boolean,
    @SerialName("IsAdded")
    val added: Boolean,
) {
    /**
     * Returns a new instance through copy, so all other fields stay equal and the receiver is left
     * unchanged.
     */
    fun withAdded(added: Boolean) = copy(added = added)
}
