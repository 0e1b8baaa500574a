package app.watchlist.api

import app.model2.ResultBean
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

// The answers of the watchlist endpoints under the names their callers give them
typealias HeartBeatResult<T> = ResultBean<T>
/** AddCounterIntoWatchList answers the number of contracts added. */
typealias ChartSubscriptionResponse = Int
typealias ContractsDeletedResponse = ResultBean<Int>
typealias SetWatchListSortResponse = ResultBean<String>

/** Adds a contract (series) to a watchlist: api/WatchList/AddCounterIntoWatchList. */
@Serializable
data class SubscribeChartRequest(
    @SerialName("Token") val Token: String,
    @SerialName("WatchListId") val WatchListId: String,
    @SerialName("SeriesCode") val SeriesCode: String,
    @SerialName("InstrumentCode") val InstrumentCode: String,
)
