package articleui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composer
import app.compose.joins.content
import app.home.news.NewsScreenBody
import app.ui.dialog.TopBar
import app.webview.WebViewState

/** Lowered `ArticleScreen(title, time, state, onBack)`: a news article, its title and time over its page, with a back arrow. */
object ArticlePage {
    @Suppress("UNUSED_PARAMETER", "DEPRECATION")
    fun ArticleScreen(title: String, time: String, state: WebViewState, onBack: () -> Unit, composer: Composer, changed: Int) = composer.content {
        Scaffold(topBar = {
            TopBar(title = {}, navigationIcon = { IconButton(onClick = onBack) { Icon(Icons.Filled.ArrowBack, contentDescription = null) } })
        }) { padding -> NewsScreenBody(state, title, time)(padding) }
    }
}
