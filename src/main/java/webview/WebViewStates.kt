package webview

import android.util.Base64
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.cache
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.webview.WebContentChromeClient
import app.webview.WebContentClient
import app.webview.WebViewContent
import app.webview.WebViewState

/** Lowered `rememberWebViewStateWithHTMLData(html)`: the app's web view state for an HTML page. */
object WebViewStates {
    fun rememberHtmlState(html: String, composer: Composer): WebViewState = composer.cache(composer.changed(html)) {
        WebViewState("data:text/html;charset=utf-8;base64," + Base64.encodeToString(html.toByteArray(), Base64.NO_WRAP))
    }
}

/** A web view showing [state]'s page (the app's WebViewContent). */
@Composable
fun WebView(state: WebViewState, modifier: Modifier, @Suppress("UNUSED_PARAMETER") captureBackPresses: Boolean) =
    WebViewContent(state, modifier, {}, {}, remember { WebContentClient() }, remember { WebContentChromeClient() })
