/*
 * Keeps usernames and passwords for demo and non-demo mode in an EncryptedSharedPreferences file.
 * Construction checks that the library's AES-256 GCM master key spec has the expected shape. It
 * creates that key in the Android Keystore only if the alias is missing, then opens the file with
 * it. After that, getters turn a missing or empty value into "" and setters remove a key when
 * given null.
 */
package app.login.biometric

import android.content.SharedPreferences
import android.security.keystore.KeyProperties
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKeys
import app.logging2.Logger2
import app.global.AppContext as AppContextHolder
import java.security.KeyStore
import javax.crypto.KeyGenerator

internal class EncryptedLoginStore : LoginStore {

    private val prefs : SharedPreferences

    init {
        Logger2.debug("EncryptedLoginStore init")

        val keySpec = MasterKeys.AES256_GCM_SPEC
        val preferenceFile = "login_settings"
        // Validate the master key spec before creating or reusing the key
        keySpec.also {
            // Each require throws IllegalArgumentException with the message below, so a spec that
            // differs in size, mode, purpose or padding stops construction before any key exists.
            require(it.keySize == 256) {
                "invalid key size, want 256 bits got ${it.keySize} bits"
            }
            require(it.blockModes.contentEquals(arrayOf(KeyProperties.BLOCK_MODE_GCM))) {
                "invalid block mode, want GCM got ${it.blockModes.contentToString()}"
            }
            require(it.purposes == KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT) {
                "invalid purposes mode, want PURPOSE_ENCRYPT | PURPOSE_DECRYPT got ${it.purposes}"
            }
            require(it.encryptionPaddings.contentEquals(arrayOf(KeyProperties.ENCRYPTION_PADDING_NONE))) {
                "invalid padding mode, want NoPadding got ${it.encryptionPaddings.contentToString()}"
            }
            // The validity period is checked only when the spec requires user authentication, and
            // any value below one second is rejected.
            if (it.isUserAuthenticationRequired) {
                require(it.userAuthenticationValidityDurationSeconds >= 1) {
                    "per-operation authentication is not supported (UserAuthenticationValidityDurationSeconds must be >0)"
                }
            }
        }

        val masterKeyAlias = keySpec.keystoreAlias
        KeyStore.getInstance("AndroidKeyStore").apply {
            // A KeyStore instance must be loaded, here with a null parameter, before containsAlias
            // can be queried.
            load(null)
            // A key is generated only when the alias is absent, so later launches reuse the key
            // that earlier values were encrypted with.
            if (!containsAlias(masterKeyAlias)) {
                KeyGenerator
                    .getInstance(KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore")
                    .apply {
                        init(keySpec)
                        generateKey()
                    }
            }
        }

        // Preference names use deterministic AES256_SIV, so the same name always maps to the same
        // stored entry, while values use AES256_GCM.
        prefs = EncryptedSharedPreferences
            .create(
                preferenceFile,
                masterKeyAlias,
                AppContextHolder.getContext(),
                EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM)

    }

    /**
     * BiometricHelper.isAvailable depends on this returning true.
     */
    override fun isEncrypted(): Boolean {
        return true
    }

    override fun getUsername(isDemo: Boolean): String {
        return if (isDemo) {
            prefs.getString(KEY_USERNAME_DEMO, null)
                .let { storedUsername ->
                    if (!storedUsername.isNullOrEmpty()) storedUsername else ""
                }
        } else {
            // Only the non-demo username is uppercased, without regard to locale, so a stored
            // "jdoe" reads back as "JDOE", while the demo name comes back unchanged.
            prefs.getString(KEY_USERNAME, null)?.uppercase()
                .let { storedUsername ->
                    if (!storedUsername.isNullOrEmpty()) storedUsername else ""
                }
        }
    }

    /**
     * A missing key and an empty stored string both give "", so callers cannot tell them apart.
     */
    override fun getPassword(isDemo: Boolean): String {

        return if (isDemo) {
            prefs.getString(KEY_PASSWORD_DEMO, null)
                .let { storedPasswordDemo ->
                    if (!storedPasswordDemo.isNullOrEmpty()) storedPasswordDemo else ""
                }
        } else {
            prefs.getString(KEY_PASSWORD, null)
                .let { storedPassword ->
                    if (!storedPassword.isNullOrEmpty()) storedPassword else ""
                }
        }
    }

    /**
     * The inner apply is Kotlin's scope function and returns the editor. The outer apply() is
     * Editor.apply, which updates memory at once and writes to disk asynchronously.
     */
    override fun setUsername(value: String?, isDemo: Boolean) {

        if (isDemo) {
            prefs.edit().apply {
                if (value == null)
                    remove(KEY_USERNAME_DEMO)
                else
                    putString(KEY_USERNAME_DEMO, value)
            }.apply()
        } else {
            prefs.edit().apply {
                if (value == null)
                    remove(KEY_USERNAME)
                else
                    putString(KEY_USERNAME, value)
            }.apply()
        }
    }

    override fun setPassword(value: String?, isDemo: Boolean) {

        if (isDemo) {
            prefs.edit().apply {
                if (value == null)
                    remove(KEY_PASSWORD_DEMO)
                else
                    putString(KEY_PASSWORD_DEMO, value)
            }.apply()
        } else {
            prefs.edit().apply {
                if (value == null)
                    remove(KEY_PASSWORD)
                else
                    putString(KEY_PASSWORD, value)
            }.apply()
        }
    }

}
