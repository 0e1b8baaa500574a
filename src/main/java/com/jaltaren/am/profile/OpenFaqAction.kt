/*
 * Function reference bound to a GeneralSetActivity. It builds a FAQ URL from cached config, theme,
 * country code and language, then opens it in WebViewActivity titled with the FAQ string.
 */
package com.jaltaren.am.profile

import app.banner.themeName
import app.coroutine.LanguageUtil as LanguageHelper
import app.countryinfo.AppSettings
import app.entityselect.Strings
import com.jaltaren.web.WebViewActivity
import app.compose.joins.FunctionRef as FunctionReferenceImpl

class OpenFaqAction(arity: Int, boundReceiver: Any, owner: Class<*>, name: String, signature: String, flags: Int) :
    FunctionReferenceImpl(arity, boundReceiver, owner, name, signature, flags), Function0<Unit> {
    override fun invoke() {
        (this.receiver as GeneralSetActivity).run {
            // The CN URL is used for Chinese locales. A missing config, URL or country code
            // becomes empty, so the URL starts with "?theme=" and contains "countryCode=&lang=".
            val faq: String = (if (LanguageHelper.isChineseLocale()) {
                AppSettings.cachedConfig?.faqUrlCN
            } else AppSettings.cachedConfig?.faqUrl) ?: ""
            val theme = themeName()
            val code: String = AppSettings.countryCode ?: ""
            val lang: String = LanguageHelper.currentLanguage()
            val url = "$faq?theme=$theme&countryCode=$code&lang=$lang"
            WebViewActivity.start(this@run, url, getString(Strings.faq))
        }
    }
}
