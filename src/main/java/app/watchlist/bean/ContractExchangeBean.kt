/*
 * Serializable exchange record holding code, display name and an omnibus-support flag, mapped from
 * capitalized JSON keys.
 */
package app.watchlist.bean

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ContractExchangeBean(
    @SerialName("ExchangeCode")
    val code: String,
    @SerialName("ExchangeName")
    val name: String,
    @SerialName("OmnibusSupport")
    val omnibusSupport: Boolean,
) {
    companion object {}


}
