/*
 * Shows a URL in a Compose WebView screen and exposes a JavaScript bridge back to native code. The
 * url and title come from intent extras written by start. onCreate builds the scaffold with
 * clients from the overridable factory methods. onWebViewCreated keeps a weak reference to the
 * view and registers this activity as "jsBridge". Messages from the page go through jsCallNative,
 * which parses the JSON and hands the action to handleJsAction on the main thread; subclasses
 * extend that switch.
 */
package com.jaltaren.web

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.webkit.JavascriptInterface
import android.webkit.WebView
import androidx.activity.compose.setContent
import androidx.lifecycle.lifecycleScope
import app.base.BaseComponent
import app.coroutine.IntentExtraProperty
import java.lang.ref.WeakReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.logging2.Logger2
import org.json.JSONObject
import theme.AppTheme
import app.webview.WebContentChromeClient as AppWebChromeClient
import app.webview.WebContentClient as AppWebViewClient
import app.webview.WebViewScaffold
import app.webview.rememberWebViewState

open class WebViewActivity : BaseComponent() {
    private val backEnabled: Boolean = true
    private val mUrl: String by IntentExtraProperty("url", "")
    private val mTitle: String? by IntentExtraProperty<String?>("title", null)

    /**
     * The reference is cleared in onDestroy, so readers must handle both null and an already
     * collected view.
     */
    var webView: WeakReference<WebView>? = null
        private set

    open val isBackEnabled: Boolean
        get() = backEnabled

    open fun createWebViewClient(): AppWebViewClient {
        return AppWebViewClient()
    }

    open fun createWebChromeClient(): AppWebChromeClient {
        return AppWebChromeClient()
    }

    // Entry point for the page's JavaScript, registered as "jsBridge"
    @JavascriptInterface
    fun jsCallNative(message: String) {
        try {
            val json = JSONObject(message)
            // Messages without "action" are ignored silently; "data" is optional and may be null.
            if (json.has("action")) {
                val action = json.getString("action")
                val data = json.optJSONObject("data")
                // WebView calls JavaScript interface methods on a background thread, so the action
                // is moved to Main before it touches the activity, for example finish.
                lifecycleScope.launch(Dispatchers.Main) {
                    handleJsAction(action, data)
                }
            }
        } catch (e: Exception) {
            // Malformed JSON is only logged and never reported back to the page.
            Logger2.e("jsCallNative, parse message:$message error", e)
        }
    }

    open fun handleJsAction(action: String, data: JSONObject?) {
        when (action) {
            "closeWebview" -> {
                finish()
            }

            else -> {
                Logger2.w("invalid JsBridge action: $action")
            }
        }
    }

    private fun onWebViewCreated(view: WebView) {
        Logger2.i("onWebViewCreated")
        webView = WeakReference(view)
        view.addJavascriptInterface(this, "jsBridge")
    }

    /**
     * onCreate is final, so subclasses customize through the client factories, isBackEnabled and
     * handleJsAction instead.
     */
    final override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        setContent {
            AppTheme {
                WebViewScaffold(
                    rememberWebViewState(mUrl),
                    mTitle,
                    ::finish,
                    isBackEnabled,
                    ::onWebViewCreated,
                    contentPadding = createWebChromeClient(),
                    background = createWebViewClient(),
                )
            }
        }
    }

    final override fun onDestroy() {
        super.onDestroy()
        webView = null
    }

    companion object {
        fun start(
            context: Context,
            url: String,
            title: String? = null,
            creatingNewTask: Boolean = false,
        ) {
            // start always targets WebViewActivity itself, so a subclass needs its own launcher.
            with(Intent(context, WebViewActivity::class.java)) {
                putExtra("url", url)
                putExtra("title", title)
                if (creatingNewTask) {
                    // The flag is needed when context is not an Activity, such as the application
                    // context; the assignment replaces any other flags on the intent.
                    this.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                }
                context.startActivity(this)
            }
        }
    }
}
