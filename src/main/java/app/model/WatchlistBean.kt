package app.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** A user's watchlist as the server lists it. */
@Serializable
data class WatchlistBean(
    @SerialName("ListId") val listId: String,
    @SerialName("ListName") var listName: String,
    @SerialName("Owner") val owner: String = "",
    /** Symbols of an editable list can be chosen several at once. */
    @SerialName("IsEditable") val isEditable: Boolean = false,
)
