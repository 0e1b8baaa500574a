package app.home.news

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.base.BaseRepository
import app.compose.joins.content
import app.home.bean.NewsHeadlineBean
import app.model2.ResultBean
import app.paging.collect.PagingItems
import app.text.AlphaText
import com.jaltaren.am.home.news.NewsActivityRefreshFunction
import com.jaltaren.am.home.news.NewsItemClickFunction
import kotlinx.coroutines.flow.StateFlow

/** Lowered `NewsListScreen(onItemClick, headlines)`: a category's headlines, loaded page by page as the list reaches its end. */
object NewsListLayouts {
    @Suppress("UNUSED_PARAMETER")
    fun NewsListScreen(onItemClick: NewsItemClickFunction, headlines: StateFlow<PagingItems<Any>?>, composer: Composer, changed: Int) =
        composer.content { NewsList(onItemClick, headlines) }
}

/** Its own restart scope: the list's loads recompose the list, not the caller that made the pager. */
@Composable
private fun NewsList(onItemClick: NewsItemClickFunction, headlines: StateFlow<PagingItems<Any>?>) {
    @Suppress("UNCHECKED_CAST")
    val items = headlines.collectAsState().value as PagingItems<NewsHeadlineBean>? ?: return
    val error = items.error.value
    if (error != null && items.itemCount == 0) {
        Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            TextButton(onClick = PagingRefreshAction(items, 1)) { Text(error.message.orEmpty()) }
        }
    } else {
        NewsSectionLambda(items, onItemClick)()
    }
}

/** One headline: its title and time; a click opens its detail. */
@Composable
fun NewsItemRow(item: NewsHeadlineBean, onClick: () -> Unit) {
    Column(Modifier.fillMaxWidth().clickable(onClick = onClick).padding(horizontal = 16.dp, vertical = 12.dp)) {
        Text(item.title, overflow = TextOverflow.Ellipsis, maxLines = 2)
        AlphaText(item.formatTimestamp(), Modifier.padding(top = 6.dp), fontSize = 13.sp, alpha = 0.7f)
    }
}

/** Lowered calls of NewsDetailLayouts.kt's composables (NewsActivity's screen when it has no tabs). */
object NewsDetailLayouts {
    @Suppress("UNUSED_PARAMETER")
    fun NewsDetailScreen(refresh: NewsActivityRefreshFunction, composer: Composer, changed: Int) =
        composer.content { app.home.news.NewsDetailScreen(refresh) }

    @Suppress("UNUSED_PARAMETER")
    fun NewsDetailPreview(changed: Int, composer: Composer) = composer.content { app.home.news.NewsDetailPreview() }
}

/** The news pages' requests as a flow of the server's reply. */
fun <T> BaseRepository.execute(block: suspend () -> ResultBean<T>) = asFlow(block)

/** A reply's error text and exception under the names the news pages read them by. */
fun ResultBean<*>.message(): String = errorMessage()
val ResultBean<*>.exception: Exception? get() = error
