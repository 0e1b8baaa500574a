package app.coroutine

import android.content.Context
import android.content.res.Resources
import app.countryinfo.AppSettings
import app.logging2.Logger2
import kotlinx.coroutines.flow.MutableSharedFlow
import java.util.Locale

object LanguageUtil {
    // Emits when the app language changes
    val languageFlow: MutableSharedFlow<Boolean> = MutableSharedFlow<Boolean>()

    /**
     * Returns the language code for the user's selected language.
     */
    /** Whether the user chose Chinese (language 2). */
    fun isChineseLocale(): Boolean = AppSettings.getUserLanguage() == 2

    /** [getLanguageCode] as the FAQ page's caller names it. */
    fun currentLanguage(): String = getLanguageCode()

    fun getLanguageCode(): String {
        return if (AppSettings.getUserLanguage() == 2) {
            "zh"
        } else {
            "en"
        }
    }

    /**
     * Applies the selected language to the given context.
     *
     * @param context The context to apply the language to.
     * @param language 2 for Chinese, otherwise English.
     * @return The updated context, or null if the input was null.
     */
    fun applyLocale(context: Context?, language: Int): Context? {
        if (context == null) {
            return null
        }
        val targetLocale: Locale = if (language == 2) {
            Locale.SIMPLIFIED_CHINESE
        } else {
            Locale.ENGLISH
        }
        val systemLocale: Locale = Resources.getSystem().configuration.locales.get(0) ?: Locale.getDefault()!!
        Logger2.log("ConfigLanguage, System=$systemLocale, User=$targetLocale")
        val configuration = context.resources.configuration
        configuration.setLocale(targetLocale)
        return context.createConfigurationContext(configuration)
    }

    /**
     * Returns true if the user has selected Chinese.
     */
    fun isChinese(): Boolean {
        return AppSettings.getUserLanguage() == 2
    }
}
