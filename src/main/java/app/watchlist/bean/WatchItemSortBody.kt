package app.watchlist.bean

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Moves one watchlist item to a new position. */
@Serializable
data class WatchItemSortBody(
    @SerialName("WatchListId")
    val watchListId: String,
    @SerialName("SeriesCode")
    val seriesCode: String,
    @SerialName("IsActive")
    val active: Boolean,
    @SerialName("Position")
    val position: Int,
    @SerialName("InstrumentCode")
    val instrumentCode: String,
)
