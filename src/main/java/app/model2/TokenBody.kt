/*
 * Serializes a single token string under the JSON key "Token"; createEmpty fills that token with
 * the user's country code.
 */
package app.model2

import app.countryinfo.UserSettings
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.example.base.bean.TokenBody")
data class TokenBody(@SerialName("Token") val token: String){
    companion object {
        fun createEmpty(): TokenBody {
            return TokenBody(UserSettings.getCountryCode())
        }
    }
}
