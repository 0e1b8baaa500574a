/*
 * Saves the language through the activity's generalSettings and logs any failure; the class
 * exposes this as a CoroutineScope suspend function.
 */
package app.profile.ui

import app.logging2.Logger2
import app.model2.toOutcome
import com.jaltaren.am.profile.GeneralSetActivity

suspend fun saveLanguageCoroutine(activity: GeneralSetActivity) {
    val bean = activity.generalSettings.updateLanguage()
    val result = bean.toOutcome()
    // Success needs no action, and failures are only logged, never shown.
    result.onFailure { msg, cause ->
        Logger2.error("updateLanguage fail: ${msg}", cause)
    }
}

/** [saveLanguageCoroutine] as the general settings' language handler launches it. */
class SaveLanguageCoroutine(private val activity: GeneralSetActivity) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = saveLanguageCoroutine(activity)
}
