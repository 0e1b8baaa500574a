/*
 * Stores only usernames, unencrypted, in the "login_settings_plain" preferences file, with demo
 * and non-demo names kept under separate keys. Password calls do nothing. Because isEncrypted
 * returns false, BiometricHelper.isAvailable reports false while this store is in use. Each call
 * fetches the preferences again through getPrefs.
 */
package app.login.biometric

import android.content.Context
import android.content.SharedPreferences
import app.coroutine.SharedPreferencesDelegate
import app.logging2.Logger2
import app.global.AppContext as AppContextHolder

internal class PlainLoginStore : LoginStore {

    init {
        Logger2.debug("PlainLoginStore init")
    }

    override fun isEncrypted(): Boolean {
        return false
    }

    override fun getUsername(isDemo: Boolean): String {
        return if (isDemo) {
            getPrefs().getString(KEY_USERNAME_DEMO, null)
                .let { storedUsername ->
                    if (!storedUsername.isNullOrEmpty()) storedUsername else ""
                }
        } else {
            // As in EncryptedLoginStore, only the non-demo name is uppercased, and a missing or
            // empty value becomes "".
            getPrefs().getString(KEY_USERNAME, null)?.uppercase()
                .let { storedUsername ->
                    if (!storedUsername.isNullOrEmpty()) storedUsername else ""
                }
        }
    }

    /**
     * Returning "" matches what EncryptedLoginStore returns when no password is stored.
     */
    override fun getPassword(isDemo: Boolean): String {
        // Passwords are never kept in unencrypted preferences
        return ""
    }

    /**
     * A null value removes the key, and the outer apply() is the editor's asynchronous write.
     */
    override fun setUsername(value: String?, isDemo: Boolean) {

        if (isDemo) {
            getPrefs().edit().apply {
                if (value == null)
                    remove(KEY_USERNAME_DEMO)
                else
                    putString(KEY_USERNAME_DEMO, value)
            }.apply()
        } else {
            getPrefs().edit().apply {
                if (value == null)
                    remove(KEY_USERNAME)
                else
                    putString(KEY_USERNAME, value)
            }.apply()
        }
    }

    override fun setPassword(value: String?, isDemo: Boolean) {
        // Passwords are never kept in unencrypted preferences
    }

    /**
     * Because this extension is declared as a member, it can be used only inside PlainLoginStore,
     * through getPrefs.
     */
    val Context.appSettings: SharedPreferences by SharedPreferencesDelegate(
        "login_settings_plain", 0)

    fun getPrefs() : SharedPreferences {
        return AppContextHolder.getContext().appSettings
    }
}
