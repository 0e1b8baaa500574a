package app.profile.ui

import app.logging2.Logger2
import com.jaltaren.am.profile.GeneralSetActivity

suspend fun saveLanguageCoroutine(activity: GeneralSetActivity) {
    val bean = activity.generalSettings.updateLanguage()
    val result = bean.toOutcome()
    result.onFailure { msg, cause ->
        Logger2.error("updateLanguage fail: ${msg}", cause)
    }
}
