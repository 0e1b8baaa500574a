/*
 * Serializable record pairing a series code with an instrument code and an active flag, under
 * capitalized JSON keys.
 */
package app.watchlist.bean

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ContractData(
    @SerialName("SeriesCode")
    val seriesCode: String,
    @SerialName("InstrumentCode")
    val instrumentCode: String,
    @SerialName("IsActive")
    val active: Boolean,
) {
    companion object {

    }
}
