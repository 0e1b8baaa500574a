/*
 * Serializable body naming a watch list and token, carrying the contracts to remove as a list
 * under the lowercase "data" key.
 */
package app.watchlist.bean

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ContractRemoveBody(
    @SerialName("WatchListId")
    val WatchListId: String,
    @SerialName("Token")
    val Token: String,
    @SerialName("data")
    val CounterDetail: List<ContractData>,
) {
    companion object {}
}
