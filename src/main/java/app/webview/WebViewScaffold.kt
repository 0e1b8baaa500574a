/*
 * Hosts a WebView in Compose. WebViewScaffold puts ProgressWebView inside a Scaffold whose top bar
 * shows a title and a back button. ProgressWebView draws WebViewContent with a thin progress bar
 * on top. Both read one WebViewState: its loadingState drives the bar, and its pageTitle can fill
 * in an empty title. The two client objects are passed through unchanged to WebViewContent.
 */
package app.webview

import android.webkit.WebView
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import components.ProgressBar
import app.ui.dialog.TopBar

@Composable
fun ProgressWebView(
    state: WebViewState,
    modifier: Modifier,
    showProgress: Boolean = true,
    onPageStarted: (WebView) -> Unit,
    onPageFinished: (WebView) -> Unit,
    background: WebContentClient = WebContentClient(),
    contentPadding: WebContentChromeClient = WebContentChromeClient(),
) {
    // Holds the bar's value. It stays 0 when showProgress is false, because no effect then updates
    // it.
    val animated = remember { mutableFloatStateOf(0.0f) }
    if (showProgress) {
        LaunchedEffect(state.loadingState) {
            // Runs again on each loadingState change. Initializing gives 0, Loading copies its
            // progress, and Finished sets 100.
            animated.floatValue = when (val loadingState = state.loadingState) {
                is LoadingState.Initializing -> 0.0f
                is LoadingState.Loading -> loadingState.progress
                is LoadingState.Finished -> 100.0f
            }
        }
    }
    Box(modifier) {
        // The first client instances are kept across recompositions.
        val client = remember { background }
        val chromeClient = remember { contentPadding }
        // onPageStarted is handed over as onCreated, and onPageFinished as onDispose.
        WebViewContent(
            state = state,
            modifier = Modifier.fillMaxSize(),
            onCreated = onPageStarted,
            onDispose = onPageFinished,
            client = client,
            chromeClient = chromeClient,
        )
        // Drawn after the web content, so the 2 dp bar sits over the top edge of the page.
        if (showProgress) {
            ProgressBar(animated.floatValue, Modifier.fillMaxWidth().height(2.dp))
        }
    }
}

@Composable
fun WebViewScaffold(
    state: WebViewState,
    title: String?,
    onBack: () -> Unit,
    showProgress: Boolean = true,
    onPageStarted: (WebView) -> Unit = {},
    onPageFinished: (WebView) -> Unit = {},
    background: WebContentClient = WebContentClient(),
    contentPadding: WebContentChromeClient = WebContentChromeClient(),
    actions: @Composable RowScope.() -> Unit = {},
) {
    // Set from title on the first composition only, so a later title argument does not replace it.
    val titleState = remember { mutableStateOf(title) }
    // Falls back to the page's own title while no title is set.
    LaunchedEffect(state.pageTitle) {
        // Once a non-empty page title is copied, this check fails, so later page titles are
        // ignored. For example, page titles "A" then "B" leave "A" shown.
        if (titleState.value.isNullOrEmpty()) {
            val pageTitle = state.pageTitle
            if (pageTitle != null) {
                titleState.value = pageTitle
            }
        }
    }
    // The Scaffold's inner padding is applied to the web view so it starts below the top bar.
    Scaffold(
        topBar = {
            TopBar(
                title = { Text(titleState.value.orEmpty()) },
                navigationIcon = {
                    IconButton(onClick = onBack) {
                        Icon(Icons.Filled.ArrowBack, contentDescription = null)
                    }
                },
                actions = actions,
            )
        },
    ) { innerPadding ->
        ProgressWebView(
            state,
            Modifier.padding(innerPadding),
            showProgress,
            onPageStarted,
            onPageFinished,
            background,
            contentPadding,
        )
    }
}
