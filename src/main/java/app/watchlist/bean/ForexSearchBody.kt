/*
 * Serializable body holding an exchange code, a token and an include-inactive flag, under
 * PascalCase JSON keys.
 */
package app.watchlist.bean

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ForexSearchBody(
    @SerialName("ExchangeCode")
    val exchangeCode: String,
    @SerialName("Token")
    val token: String,
    @SerialName("IncludeInactive")
    val includeInactive: Boolean,
)
