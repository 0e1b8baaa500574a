/*
 * WebView setup callback that exposes PasswdForgetActivity to the page's JavaScript as jsBridge.
 */
package com.jaltaren.am.login

import android.webkit.WebView

internal class PasswdForgetWebSetup internal constructor(private val activity: PasswdForgetActivity) :
    Function1<WebView, Unit> {
    override fun invoke(it: WebView) {
        it.addJavascriptInterface(activity, "jsBridge")   // 注入 JS 接口
    }
}
