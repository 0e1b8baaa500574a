/*
 * Opens a web page through WebViewActivity with a custom client that rewrites the page after each
 * load. When a page finishes, the client runs a script that removes the first user bar and clears
 * the padding, left margin and filter on the first message and bubble elements. The script's
 * result goes to a TrendDetailValueCallback. start packs the URL and title as intent extras.
 */
package com.jaltaren.am.home.trend

import android.content.Context
import android.content.Intent
import android.webkit.WebView
import app.home.layout.TrendDetailValueCallback as JsEvaluateCallback
import app.logging2.Logger2
import app.webview.WebContentClient as WebViewClientBase
import com.jaltaren.web.WebViewActivity

class TrendDetailActivity : WebViewActivity() {

    override fun createWebViewClient(): WebViewClientBase {
        return TrendDetailWebClient()
    }

    class TrendDetailWebClient : WebViewClientBase() {
        companion object {
            /** The result code TrendDetailValueCallback reads. */
            @JvmField val DEFAULT_CODE = 0
        }

        override fun onPageFinished(view: WebView, url: String?) {
            super.onPageFinished(view, url)
            // 移除用户栏，并去掉消息及气泡的内边距、左边距和滤镜
            val jsString = "document.getElementsByClassName('tgme_widget_message_user')[0].remove();" +
                    "\ndocument.getElementsByClassName('tgme_widget_message')[0].style.padding='0';" +
                    "\ndocument.getElementsByClassName('tgme_widget_message_bubble')[0].style.marginLeft='0';" +
                    "\ndocument.getElementsByClassName('tgme_widget_message_bubble')[0].style.filter='none';"

            // The log line repeats the whole script on every page load.
            Logger2.log("jsString -> $jsString")
            @Suppress("UNCHECKED_CAST") view.evaluateJavascript(jsString, JsEvaluateCallback() as android.webkit.ValueCallback<String>) // a raw ValueCallback in Java
        }
    }

    companion object {
        const val DEFAULT_ID = 0

        fun start(context: Context, url: String, title: String) {
            // The intent is explicit, and the extras use the keys "url" and "title".
            val intent = Intent(context, TrendDetailActivity::class.java)
            intent.putExtra("url", url)
            intent.putExtra("title", title)
            context.startActivity(intent)
        }
    }
}
