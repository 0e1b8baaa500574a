/*
 * Wraps a private SharedPreferences file named app_settings, reached through the global
 * application context, for language, biometric and country-code settings. It also builds a
 * one-click-trading URL from an in-memory cached config. Most members are aliases that forward to
 * getPreferences, getUserLanguage, the biometric setters or the top-level cachedConfig and
 * cachedUrl. As a result, every path ends at the same preferences file or the same two top-level
 * variables.
 */
package app.countryinfo

import app.global.AppContext as AppContextHolder
import app.banner.themeName
import app.coroutine.LanguageUtil
import app.coroutine.SharedPreferencesDelegate
import app.model2.BaseSettingBean
import android.content.Context
import android.content.SharedPreferences
import android.content.res.Resources
import java.util.Locale

// ==================== Application settings ====================
object AppSettings {
    /**
     * Extension property delegated to SharedPreferencesDelegate with the file name and private
     * mode. getPreferences applies it to the application context on each call.
     */
    private val Context.appSettings: SharedPreferences by SharedPreferencesDelegate("app_settings", Context.MODE_PRIVATE)

    fun getPreferences(): SharedPreferences = AppContextHolder.getContext().appSettings

    // Stored language, or 2 for a Chinese system locale and 1 otherwise
    fun getUserLanguage(): Int {
        // -1 marks that no choice is stored. In that case the first system locale decides, or the
        // default locale if that is null: zh_CN gives 2 and en_US gives 1. The derived value is
        // not written back.
        var language = getPreferences().getInt("user_language", -1)
        if (language == -1) {
            val locale = Resources.getSystem().configuration.locales[0] ?: Locale.getDefault()
            language = if (locale.language.startsWith("zh", ignoreCase = true)) {
                2
            } else {
                1
            }
        }
        return language
    }

    // Biometric settings
    fun setBiometricEnable(enable: Boolean, isDemo: Boolean) {
        // Demo and live accounts keep separate keys, so enabling one leaves the other unchanged.
        // apply() commits to disk asynchronously.
        if (isDemo) {
            val editor = getPreferences().edit()
            editor.putBoolean("demo_biometric_enable", enable)
            editor.apply()
        } else {
            val editor = getPreferences().edit()
            editor.putBoolean("biometric_enable", enable)
            editor.apply()
        }
    }

    fun isBiometricEnable(isDemo: Boolean): Boolean {
        // Both keys read false when nothing has been saved.
        return if (isDemo) getPreferences().getBoolean("demo_biometric_enable", false)
        else getPreferences().getBoolean("biometric_enable", false)
    }

    fun setShowOpenBiometric(show: Boolean, isDemo: Boolean) {
        if (isDemo) {
            val editor = getPreferences().edit()
            editor.putBoolean("show_open_biometric_demo", show)
            editor.apply()
        } else {
            val editor = getPreferences().edit()
            editor.putBoolean("show_open_biometric", show)
            editor.apply()
        }
    }

    fun getCountryCode(): String?{
        return getPreferences().getString("country_code",null)
    }

    // The names the callers read these settings under
    val preferences: SharedPreferences @JvmName("preferences") get() = getPreferences()
    fun getAppSettings(): SharedPreferences = getPreferences()
    fun getAppSettings2(): SharedPreferences = getPreferences()
    /** Edits the app's settings (`AppSettings.instance.edit { ... }`). */
    fun edit(action: SharedPreferences.Editor.() -> Unit) = getAppSettings2().edit().apply(action).apply()
    val appSettings2: SharedPreferences @JvmName("appSettings2") get() = getPreferences()
    /**
     * Returns the object itself, so AppSettings.instance.x and AppSettings.x reach the same
     * members.
     */
    val instance: AppSettings get() = this
    val userLanguage: Int @JvmName("userLanguage") get() = getUserLanguage()
    fun getLanguage(): Int = getUserLanguage()
    val countryCode: String? @JvmName("countryCode") get() = getCountryCode()
    /** The one-click-trading page's address ([app.countryinfo.buildUrl]). */
    fun buildUrl(): String = app.countryinfo.buildUrl()
    fun oneClickTradingUrl(): String = buildUrl()

    var cachedConfig: BaseSettingBean?
        get() = app.countryinfo.cachedConfig
        set(value) { app.countryinfo.cachedConfig = value }
    fun getCachedUrl(): String? = cachedUrl
    fun setCachedUrl(url: String?) { cachedUrl = url }
    // login's names for these settings
    val prefs: SharedPreferences get() = getPreferences()
    fun isBiometricEnabled(isDemo: Boolean): Boolean = isBiometricEnable(isDemo)
    fun setBiometricEnabled(enable: Boolean, isDemo: Boolean) = setBiometricEnable(enable, isDemo)
    fun setOpenBiometricShown(show: Boolean, isDemo: Boolean) = setShowOpenBiometric(show, isDemo)
}

/**
 * Appends lang and theme query parameters to the cached config's oneClickTradingUrl. For example,
 * a base X with language code L and theme T gives X?lang=L&theme=T. With no cached config or a
 * null URL it returns an empty string.
 */
fun buildUrl(): String {
    val lang = LanguageUtil.getLanguageCode()
    val theme = themeName()
    return cachedConfig?.oneClickTradingUrl?.let {
        "$it?lang=$lang&theme=$theme"
    } ?: ""
}

/**
 * Held only in process memory and never persisted here. It starts null after each launch, and
 * buildUrl returns an empty string until something assigns it.
 */
var cachedConfig: BaseSettingBean? = null
var cachedUrl :String? = null
