package app.watchlist.bean

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ContractRemoveBody(
    @SerialName("WatchListId")
    val wlstId: String,
    @SerialName("Token")
    val token: String,
    @SerialName("data")
    val data: List<ContractData>,
) {
    companion object {}
}
