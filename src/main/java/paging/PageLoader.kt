package paging

import app.paging.ResultBase
import app.paging.collect.PagingItems
import app.paging.collect.PagingItemsCollector
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/** Lowered paging `PagingConfig()`: the app's pages are as long as the server makes them. */
class PageConfig

/** Lowered paging source factory: a new source ([ResultBase]) each time the pager starts. */
class PageSourceFactory(private val factory: () -> Any, @Suppress("UNUSED_PARAMETER") initialKey: Any?) : () -> ResultBase<*, *> {
    override fun invoke(): ResultBase<*, *> = factory() as ResultBase<*, *>
}

/** Lowered `Pager(config, initialKey, factory).flow`: the items of a new source, loaded page by page (app.paging). */
class PageLoader(sourceFactory: PageSourceFactory, @Suppress("UNUSED_PARAMETER") initialKey: Any?, val config: PageConfig) {
    val flow: Flow<PagingItems<Any>> = flow { emit(PagingItems(sourceFactory())) }
}

/** Lowered `flow.cachedIn(scope)`: the items kept, and loaded, in [scope] (a view model's), for the screens that show them. */
object PageCaching {
    fun cacheIn(flow: Flow<PagingItems<Any>>, scope: CoroutineScope): StateFlow<PagingItems<Any>?> =
        flow.onEach { items -> scope.launch { PagingItemsCollector(EmptyCoroutineContext, items)(this) } }.stateIn(scope, SharingStarted.Eagerly, null)
}
