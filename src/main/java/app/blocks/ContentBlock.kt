package app.blocks

import androidx.compose.foundation.lazy.LazyListScope
import app.home.bean.NewsHeadlineBean
import app.home.news.NewsListItems
import app.paging.collect.PagingItems
import com.jaltaren.am.home.news.NewsItemClickFunction

/** A lazy list's content by case: 2, the news headlines loaded so far, each opening its detail. */
class ContentBlock(private val kind: Int, private val first: Any, private val second: Any) : (LazyListScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: LazyListScope) = when (kind) {
        2 -> {
            val items = first as PagingItems<NewsHeadlineBean>
            val row = NewsListItems(items, second as NewsItemClickFunction)
            scope.items(items.itemCount) { index -> row(this, index) }
        }
        else -> error("ContentBlock case $kind")
    }
}
