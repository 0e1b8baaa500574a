/*
 * Shows paged news headlines as a full-size lazy column. The list content is built by ContentBlock
 * from the paging items and the click callbacks.
 */
package app.home.news

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.paging.collect.PagingItems as LazyPagingItems
import app.blocks.ContentBlock
import app.home.bean.NewsHeadlineBean
import com.jaltaren.am.home.news.NewsItemClickFunction

class NewsSectionLambda(
    private val items: LazyPagingItems<NewsHeadlineBean>,
    private val callbacks: NewsItemClickFunction,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // The column fills all available space, and its items come entirely from ContentBlock.
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            content = ContentBlock(2, items, callbacks),
        )
    }
}
