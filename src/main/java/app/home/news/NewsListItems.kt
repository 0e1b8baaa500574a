/*
 * Renders one row of a paged news list for a given index. A missing item draws no row, but the
 * divider rule still applies.
 */
package app.home.news

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.paging.collect.PagingItems as LazyPagingItems
import app.callbacks.NewsDetailCallback
import app.home.bean.NewsHeadlineBean
import com.jaltaren.am.home.news.NewsItemClickFunction

class NewsListItems(
    private val items: LazyPagingItems<NewsHeadlineBean>,
    private val callbacks: NewsItemClickFunction,
) : @Composable (LazyItemScope, Int) -> Unit {

    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        // A null entry at this index leaves the row empty.
        val newsItem = items[index]
        if (newsItem != null) {
            // Keyed on both callbacks and newsItem, so a new callback is built only when either of
            // them changes.
            val callback = remember(callbacks, newsItem) {
                NewsDetailCallback(1, callbacks, newsItem)
            }
            NewsItemRow(newsItem, callback)
        }
        // Divider between rows, not after the last one
        if (index < items.itemCount - 1) {
            // The divider is inset 16dp on both sides.
            HorizontalDivider(modifier = Modifier.padding(horizontal = 16.dp))
        }
    }
}
