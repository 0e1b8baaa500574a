/*
 * Shows the server's forgot-password web page in a themed web-view scaffold and lets the page's
 * script close it. The demo extra picks the server address. The web view's page-start hook gets a
 * PasswdForgetWebSetup built from this activity. The page's messages come back through
 * jsCallNative, which finishes the activity only for the close action.
 */
package com.jaltaren.am.login

import android.os.Bundle
import android.webkit.JavascriptInterface
import androidx.activity.compose.setContent
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.lifecycleScope
import app.base.BaseActivity
import app.coroutine.IntentExtraProperty
import app.webview.WebViewScaffold
import app.webview.rememberWebViewState
import com.jaltaren.trading.R
import kotlinx.coroutines.launch
import org.json.JSONObject
import theme.ChartStyles

/**
 * The forgot-password page: the server's web page, live or demo (`_is_Demo`); the page's script reaches the app
 * as `jsBridge` (PasswdForgetWebSetup) and closes the page with the action `closeWebview`.
 */
class PasswdForgetActivity : BaseActivity() {
    /**
     * Read from the launching intent. When the extra is absent it is false, which selects the live
     * server.
     */
    private val demo: Boolean by IntentExtraProperty("_is_Demo", false)

    /**
     * Recomputed on each read: true gives the demo host, false the live one, each with the same
     * path appended.
     */
    val url: String get() = (if (demo) "https://demo.trading.example" else "https://live.trading.example") + "/ForgetPassword"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            ChartStyles.Theme {
                WebViewScaffold(
                    rememberWebViewState(url),
                    stringResource(R.string.lg_forget_passwd_title),
                    ::finish,
                    onPageStarted = PasswdForgetWebSetup(this),
                )
            }
        }
    }

    /**
     * The web view calls this from its own bridge thread rather than the main thread, so the
     * finish call is posted to the lifecycle scope instead of being made here.
     */
    @JavascriptInterface
    fun jsCallNative(message: String) {
        // Malformed JSON or a missing action both give an empty string. For example,
        // {"action":"closeWebview"} closes the page, while {"foo":1} or plain text is ignored.
        val action = runCatching { JSONObject(message).optString("action") }.getOrDefault("")
        if (action == "closeWebview") lifecycleScope.launch { finish() }
    }
}
