/*
 * Draws the general settings screen by handing the settings list one callback per action, most of
 * them bound to methods of the given activity. The language callback does the real work: it
 * rejects an unchanged choice, stores the new language, tells the server when the user is logged
 * in, drops cached watch list, PMP and instrument data, starts a reset coroutine and closes the
 * activity.
 */
package com.jaltaren.am.profile

import android.content.SharedPreferences
import androidx.compose.runtime.Composer
import app.countryinfo.AppSettings
import app.coroutine.ResetCoroutine
import app.coroutine.ScopeHolder
import app.coroutine.StringResolver
import app.coroutine.launch
import app.entityselect.Strings
import app.global.GlobalValue
import app.instrument.InstrumentCache
import app.pmp.PMPManager2
import app.pmp.clearDataModel
import app.profile.ui.SaveLanguageCoroutine
import app.support.GeneralSettingsList
import app.util.ClipboardHelper
import app.watchlist.WatchListManager

class GeneralSetContent(private val activity: GeneralSetActivity) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // When the change flags show that nothing changed and the composer is skipping, the whole
        // group is skipped instead of rebuilding the list.
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            GeneralSettingsList(
                FinishGeneralSet(0, activity, GeneralSetActivity::class.java, "finish", "finish()V", 0), 
                OpenFaqAction(0, activity, GeneralSetActivity::class.java, "actionFaq", "actionFaq()V", 0), 
                com.jaltaren.am.profile.OpenGuide(0, activity, GeneralSetActivity::class.java, "actionGuide", "actionGuide()V", 0),
                { newLang: Int -> 
                    if (AppSettings.userLanguage == newLang) {
                        // Picking the current language only shows a toast and returns, so no
                        // cached data is cleared.
                        ClipboardHelper.showToast(StringResolver.resolve(Strings.language_not_change))
                        return@GeneralSettingsList
                    }

                    // 保存用戶選擇嘅語言到本地緩存
                    val editor: SharedPreferences.Editor = AppSettings.getPreferences().edit()
                    editor.putInt("user_language", newLang)
                    // apply() updates the in-memory preferences at once and writes to disk in the
                    // background, so reads made right after this already see the new value.
                    editor.apply()

                    // the server hears the new language (the request's Language header reads the setting just saved)
                    if (GlobalValue.instance.isLoggedIn) {
                        ScopeHolder.scope.launch(null, null, SaveLanguageCoroutine(activity))
                    }

                    //清空所有暫存資料
                    WatchListManager.instance.clear()
                    PMPManager2.instance.clearDataModel()
                    GlobalValue.instance.emitWatchItemsChanged()
                    InstrumentCache.provider.getInstance().clear()
                    ScopeHolder.scope.launch(null, null, ResetCoroutine(2))

                    activity.finish()
                },
                LaunchGeneralSetTask(0, activity, GeneralSetActivity::class.java, "actionClearCache", "actionClearCache()V", 0),
                OpenThemeSet(0, activity, GeneralSetActivity::class.java, "actionTheme", "actionTheme()V", 0),
                composer,
                0
            )
        }
    }
}
