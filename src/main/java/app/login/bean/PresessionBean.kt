package app.login.bean

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * 预登录会话凭证的bean
 */
@Serializable
data class PresessionBean(
    @SerialName("PublicKey")
    val publicKey: String,
    @SerialName("RandomNumber")
    val randomNumber: String,
    @SerialName("SessionID")
    val sessionId: String
)
