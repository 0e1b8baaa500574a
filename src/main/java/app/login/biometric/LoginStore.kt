/*
 * Defines the key names both login stores use and the interface they share. Every getter and
 * setter takes isDemo, so demo and non-demo values sit under separate keys.
 */
package app.login.biometric

internal const val KEY_USERNAME = "username"
internal const val KEY_USERNAME_DEMO = "username_demo"
internal const val KEY_PASSWORD = "password"
internal const val KEY_PASSWORD_DEMO = "password_demo"

interface LoginStore {
    fun isEncrypted(): Boolean
    fun getUsername(isDemo: Boolean): String
    fun getPassword(isDemo: Boolean): String?
    fun setUsername(value: String?, isDemo: Boolean)
    fun setPassword(value: String?, isDemo: Boolean)
}
