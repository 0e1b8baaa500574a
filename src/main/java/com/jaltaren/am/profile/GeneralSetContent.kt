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
import app.profile.ui.SaveLanguageCoroutine
import app.support.GeneralSettingsList
import app.util.ClipboardHelper
import app.watchlist.WatchListManager

class GeneralSetContent(private val activity: GeneralSetActivity) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            GeneralSettingsList(
                FinishGeneralSet(activity), 
                OpenFaqAction(activity), 
                com.jaltaren.am.profile.OpenGuide(activity),
                { newLang -> 
                    if (AppSettings.userLanguage == newLang) {
                        ClipboardHelper.showToast(StringResolver.resolve(Strings.language_not_change))
                        return@GeneralSettingsList
                    }

                    if (GlobalValue.instance.isLoggedIn) {
                        ScopeHolder.scope.launch(null, null, SaveLanguageCoroutine(activity))
                    }

                    // 保存用戶選擇嘅語言到本地緩存
                    val editor: SharedPreferences.Editor = AppSettings.getPreferences().edit()
                    editor.putInt("user_language", newLang)
                    editor.apply()

                    //清空所有暫存資料
                    WatchListManager.instance.clear()
                    PMPManager2.Companion.instance.clearDataModel()
                    GlobalValue.instance.emitWatchItemsChanged()
                    InstrumentCache.provider.getInstance().clear()
                    ScopeHolder.scope.launch(null, null, ResetCoroutine(2))

                    activity.finish()
                },
                LaunchGeneralSetTask(activity),
                OpenThemeSet(activity),
                composer,
                0
            )
        }
    }
}
