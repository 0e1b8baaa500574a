/*
 * Tracks a web page's load in Compose state and shows it in an Android `WebView`. `WebViewContent`
 * creates the view once and gives both clients the same `WebViewState` before attaching them. It
 * then loads `state.url` whenever that differs from the url it loaded last. `WebContentClient`
 * marks a page as started and finished, and `WebContentChromeClient` fills in progress and title
 * in between. Composables that read `url`, `loadingState` or `pageTitle` recompose when these
 * change. Both clients must be attached through `WebViewContent` before any callback arrives.
 */
package app.webview

import android.graphics.Bitmap
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView

/** Where a page load stands; [Loading.progress] in percent. */
sealed class LoadingState {
    object Initializing : LoadingState()
    /**
     * `progress` is the raw `newProgress` from `onProgressChanged` as a Float, so 42 becomes 42f;
     * `onPageStarted` always starts a load at 0f.
     */
    class Loading(val progress: Float) : LoadingState()
    object Finished : LoadingState()
}

/** The web view's url to load, its load state and the page's title. */
class WebViewState(url: String) {
    /**
     * Assigning a new url makes the next update pass of `WebViewContent` call `loadUrl`, because
     * it no longer matches `loadedUrl`.
     */
    var url: String by mutableStateOf(url)
    var loadingState: LoadingState by mutableStateOf(LoadingState.Initializing)
    var pageTitle: String? by mutableStateOf(null)
    /**
     * This is a plain field, not state, so writing it during the update pass triggers no
     * recomposition. It is null until the first load, so the first update always loads.
     */
    internal var loadedUrl: String? = null
}

/**
 * Keyed on `url`: a different url gives a fresh state back at `Initializing` with no title.
 */
@Composable
fun rememberWebViewState(url: String): WebViewState = remember(url) { WebViewState(url) }

/** The app's `WebViewClient`: keeps [state] up to date with the page loads. */
open class WebContentClient : WebViewClient() {
    /**
     * Set by the factory in `WebViewContent` before the client is attached; a callback arriving
     * with this unset throws `UninitializedPropertyAccessException`.
     */
    lateinit var state: WebViewState
        internal set

    override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        state.loadingState = LoadingState.Loading(0f)
    }

    override fun onPageFinished(view: WebView, url: String?) {
        super.onPageFinished(view, url)
        state.loadingState = LoadingState.Finished
    }
}

/** The app's `WebChromeClient`: the load progress and the page's title into [state]. */
open class WebContentChromeClient : WebChromeClient() {
    lateinit var state: WebViewState
        internal set

    override fun onReceivedTitle(view: WebView, title: String?) {
        super.onReceivedTitle(view, title)
        state.pageTitle = title
    }

    override fun onProgressChanged(view: WebView, newProgress: Int) {
        super.onProgressChanged(view, newProgress)
        // Once a page is `Finished`, late progress (for example a 100 after `onPageFinished`) does
        // not reopen it as `Loading`; the next `onPageStarted` resets it to `Loading(0f)`.
        if (state.loadingState !is LoadingState.Finished) state.loadingState = LoadingState.Loading(newProgress.toFloat())
    }
}

/** A `WebView` loading [state]'s url; [onCreated] before the first load, [onDispose] when it leaves. */
@Composable
fun WebViewContent(
    state: WebViewState,
    modifier: Modifier,
    onCreated: (WebView) -> Unit,
    onDispose: (WebView) -> Unit,
    client: WebContentClient,
    chromeClient: WebContentChromeClient,
) {
    AndroidView(
        factory = { context ->
            WebView(context).apply {
                layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                settings.javaScriptEnabled = true
                settings.domStorageEnabled = true
                // The states are assigned before the clients are attached, so no callback can
                // reach an unset `lateinit` state.
                client.state = state
                chromeClient.state = state
                webViewClient = client
                webChromeClient = chromeClient
                // `onCreated` runs inside the factory, so it sees the configured view before the
                // update block's first `loadUrl`.
                onCreated(this)
            }
        },
        modifier = modifier,
        onRelease = onDispose,
    ) { view ->
        if (state.loadedUrl != state.url) {
            // `loadedUrl` is recorded before loading, so later recompositions with the same url
            // skip `loadUrl` instead of reloading the page.
            state.loadedUrl = state.url
            view.loadUrl(state.url)
        }
    }
}
