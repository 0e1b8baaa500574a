package app.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** A market-data server: the exchange codes it serves and its socket addresses (';'-separated). */
@Serializable
data class PmpServer(
    @SerialName("Products") val products: String,
    @SerialName("Ws") val ws: String? = null,
    @SerialName("Wss") val wss: String? = null,
)
