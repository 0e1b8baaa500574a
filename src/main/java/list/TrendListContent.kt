package list

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.currentComposer
import app.home.bean.TrendBean
import app.home.layout.ButtonLambda
import app.home.layout.WatchlistComposables
import com.jaltaren.am.home.trend.TrendScreenActions
import paging.LazyPagingItems

/** The trending list's rows: a card per paged post (a tap hands the post to [actions]), then the load-state footer. */
class TrendListContent(
    @Suppress("unused") private val kind: Int,
    private val items: LazyPagingItems<TrendBean>,
    private val actions: TrendScreenActions,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        scope.items(items.itemCount) { index ->
            val post = items[index]
            if (post != null) WatchlistComposables.WatchlistSection(post, { actions(post) }, currentComposer, 0)
        }
        scope.item { ButtonLambda(items, 0).invoke(this, currentComposer, 0) }
    }
}
