/*
 * Lays out a news page as a text header above a web view that fills the rest of the screen. The
 * padding passed in is applied to the whole column. The header is drawn first, and the web view
 * takes the remaining height.
 */
package app.home.news

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.text.AlphaText
import webview.WebView
import app.webview.WebViewState

class NewsScreenBody(
    private val navState: WebViewState,
    private val title: String,
    private val subtitle: String,
) : @Composable (PaddingValues) -> Unit {

    @Composable
    override fun invoke(innerPadding: PaddingValues) {
        // The incoming padding insets the whole column, covering both the header and the web view.
        Column(modifier = Modifier.fillMaxSize().padding(innerPadding)) {
            // Header with the title and the secondary line
            Column(modifier = Modifier.padding(horizontal = 12.dp).padding(bottom = 12.dp)) {
                Text(text = title)
                // The subtitle sits 6dp under the title at 13sp and 82% opacity.
                AlphaText(
                    text = subtitle,
                    modifier = Modifier.padding(top = 6.dp),
                    fontSize = 13.sp,
                    alpha = 0.82f,
                )
            }
            // Because the header is measured first, fillMaxSize here fills only the space left
            // under it, and imePadding shrinks the web view when the keyboard is shown.
            WebView(
                state = navState,
                modifier = Modifier.fillMaxSize().imePadding(),
                captureBackPresses = false,
            )
        }
    }
}
