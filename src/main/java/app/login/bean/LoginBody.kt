package app.login.bean

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** api/Login/Login: the password travels E2EE-encrypted (PIN1) for the presession's random number. */
@Serializable
data class LoginBody(
    @SerialName("Account") val account: String,
    @SerialName("Pin") val pin: String,
    @SerialName("RandomNumber") val randomNumber: String,
    @SerialName("LoginType") val loginType: LoginType,
)

/** api/Login/ResetPassword: old and new password in one E2EE block (PIN2). */
@Serializable
data class PasswdResetBody(
    @SerialName("Account") val account: String,
    @SerialName("Pin") val pin: String,
    @SerialName("RandomNumber") val randomNumber: String,
)
