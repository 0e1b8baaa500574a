/*
 * Request body that every POST endpoint of SummaryApi sends, serialized under the keys Token and
 * SubAccount.
 */
package summary.bean

import app.countryinfo.UserSettings
import app.global.GlobalValue
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class TokenSubAccBody(
    @SerialName("Token")
    val token: String,
    @SerialName("SubAccount")
    val subAccount: String?
){
    companion object{
        /**
         * Fills token with the country code from UserSettings and subAccount with the global
         * device id.
         */
        fun createDefault():TokenSubAccBody{
            return TokenSubAccBody(
                token = UserSettings.getCountryCode(),
                subAccount = GlobalValue.get().deviceId
            )
        }
    }
}
