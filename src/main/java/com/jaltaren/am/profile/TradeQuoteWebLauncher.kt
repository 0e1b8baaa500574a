/*
 * Opens WebViewActivity from a TradeQuoteActivity, passing a URL from AppSettings.buildUrl and the
 * one_click_trading string resource.
 */
package com.jaltaren.am.profile

import com.jaltaren.web.WebViewActivity
import app.countryinfo.AppSettings
import app.compose.joins.FunctionRef as FunctionReferenceImpl
import app.entityselect.Strings

class TradeQuoteWebLauncher(arity: Int, receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int) :
    FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), () -> Unit {
    override fun invoke() {
        val activity = receiver as TradeQuoteActivity
        val companion = WebViewActivity.Companion
        // The URL is built on each call, so it reflects the settings at click time.
        val buildUrl = AppSettings.buildUrl()
        val string = activity.getString(Strings.one_click_trading)
        companion.start(activity, buildUrl, string)
    }
}
