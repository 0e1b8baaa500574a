/*
 * Decodes a login response and turns its numeric status code into a message for the user. Fields
 * without defaults must be present in input, while the two timestamps fall back to 0. The
 * credentials sit outside the constructor, so they start null and may be absent from input.
 */
package app.login.bean

import android.content.Context
import com.jaltaren.trading.R
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class LoginBean(
    @SerialName("LoginStatusCode") val statusCode: Int,
    @SerialName("Token") val token: String,
    @SerialName("CountryCode") val countryCode: String,
    @SerialName("ExpiryDays") val expiryDays: String?,
    @SerialName("HideRDS") val hideRDS: Boolean,
    @SerialName("OrderNotification") val orderNotifType: String?,

    @SerialName("LastLoginTimestamp") val lastLoginTimestamp: Long = 0,
    @SerialName("LastFailedLoginAttemptTimestamp") val lastFailedLoginTimestamp: Long = 0,
) {
    // Serialized, but left out of equals/hashCode/toString
    var username: String? = null
    var password: String? = null

    /**
     * Codes 0 and 7 return fixed English text and 1 to 6 use string resources. Any other code is
     * put before the generic failure text, e.g. 9 gives "9: " followed by it.
     */
    fun getStatusMessage(context: Context): String {
        return when (statusCode) {
            0 -> "Success"
            1 -> context.getString(R.string.lg_username_or_passwd_invalid)
            2 -> context.getString(R.string.lg_username_or_passwd_blank)
            3 -> context.getString(R.string.lg_exceed_login)
            4 -> context.getString(R.string.lg_account_inactive)
            5 -> context.getString(R.string.lg_reset_passwd_notice)
            // Password expiry reminder, with the day count when one is given
            6 -> {
                expiryDays?.let {
                    // An empty day count is treated like null and gets the reminder without a
                    // number.
                    if (it.isNotEmpty()) {
                        context.getString(R.string.lg_passwd_expiry_reminder, it)
                    } else {
                        context.getString(R.string.lg_passwd_expiry_reminder2)
                    }
                } ?: context.getString(R.string.lg_passwd_expiry_reminder2)
            }

            7 -> "Need agree disclaimer"
            else -> "$statusCode: ${context.getString(R.string.lg_login_failed)}"
        }
    }
}
