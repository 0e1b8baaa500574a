package app.login.bean

import kotlinx.serialization.Serializable

/** How the user logs in: typed password or the one kept behind biometrics. */
@Serializable
enum class LoginType { Password, Biometric }
