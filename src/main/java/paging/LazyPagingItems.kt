package paging

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState
import app.paging.collect.PagingItems
import kotlinx.coroutines.flow.Flow
import loadstate.CombinedLoadStates
import loadstate.LoadState

/**
 * paging-compose's `LazyPagingItems` over the app's own paging ([PagingItems]; paging-compose only comes with Compose 1.10):
 * the items loaded so far, their load states, and retry / refresh. No items before the view model's pager has started.
 */
class LazyPagingItems<T : Any>(private val items: PagingItems<T>?) : paging.PagingItems {
    val itemCount: Int get() = items?.itemCount ?: 0
    override fun itemCount() = itemCount

    /** Item [index]; reading the last one asks for the next page. */
    operator fun get(index: Int): T? = items?.get(index)

    val loadState: CombinedLoadStates
        get() {
            val failed = items?.error?.value
            val first = items == null || items.itemCount == 0
            return CombinedLoadStates(
                when {
                    items == null || items.refreshing.value -> LoadState.Loading
                    failed != null && first -> LoadState.Error(failed)
                    else -> LoadState.NotLoading(items.ended.value)
                },
                when {
                    items != null && items.appending.value -> LoadState.Loading
                    failed != null && !first -> LoadState.Error(failed)
                    else -> LoadState.NotLoading(items?.ended?.value ?: false)
                },
            )
        }

    fun retry() { items?.retry() }
    fun refresh() { items?.refresh() }
}

/** Lowered `flow.collectAsLazyPagingItems()` of a view model's paged items (`PageCaching.cacheIn`'s flow). */
object LazyPagingItemsKt {
    @Suppress("UNCHECKED_CAST")
    fun <T : Any> collectAsLazyPagingItems(flow: Flow<*>, composer: Composer): LazyPagingItems<T> {
        val block: @Composable () -> LazyPagingItems<T> = {
            val items = (flow as Flow<PagingItems<T>?>).collectAsState(null).value
            LazyPagingItems(items)
        }
        return (block as (Composer, Int) -> LazyPagingItems<T>)(composer, 0)
    }
}

/** The paged items as the trending list's lowered rows (`SoltaZoSwitchLambda`) take them: their count. */
interface PagingItems {
    fun itemCount(): Int
}
