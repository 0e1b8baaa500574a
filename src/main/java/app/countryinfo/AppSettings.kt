package app.countryinfo

import appcontext.AppContextHolder
import app.banner.themeName
import app.coroutine.AppLanguage
import app.coroutine.PreferenceDelegate
import app.model2.BaseSettingBean
import android.content.Context
import android.content.SharedPreferences
import android.content.res.Resources
import java.util.Locale

// ==================== Application settings ====================
object AppSettings {
    private val Context.appSettings: SharedPreferences by PreferenceDelegate("app_settings", Context.MODE_PRIVATE)

    fun getPreferences(): SharedPreferences = AppContextHolder.getContext().appSettings

    // Stored language, or 2 for a Chinese system locale and 1 otherwise
    fun getUserLanguage(): Int {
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
}

fun buildUrl(): String {
    val lang = AppLanguage.getLanguage()
    val theme = themeName()
    return cachedConfig?.oneClickTradingUrl?.let {
        "$it?lang=$lang&theme=$theme"
    } ?: ""
}

var cachedConfig: BaseSettingBean? = null
var cachedUrl :String? = null
