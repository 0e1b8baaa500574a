package app.paging.collect

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import app.paging.ResultBase
import kotlinx.coroutines.channels.Channel

/**
 * The items a list shows from a [ResultBase] source: [collect] (run by PagingItemsCollector) loads the first
 * page, then one page more for each [loadMore] (or [get] of the last item) until the source names no next key; a failed
 * page ([error]) loads again on [retry]; [refresh] starts again from the first page.
 */
class PagingItems<T : Any>(private val source: ResultBase<*, *>) {
    val items = mutableStateListOf<T>()
    val error = mutableStateOf<Throwable?>(null)
    /** A page is loading: the first ([refreshing]) or a next one ([appending]); [ended]: the source named no next key. */
    val refreshing = mutableStateOf(false)
    val appending = mutableStateOf(false)
    val ended = mutableStateOf(false)
    private val more = Channel<Unit>(Channel.CONFLATED)
    private var restart = false

    val itemCount: Int get() = items.size

    fun loadMore() {
        more.trySend(Unit)
    }

    /** Loads the failed page again. */
    fun retry() = loadMore()

    /** Loads again from the first page. */
    fun refresh() {
        restart = true
        loadMore()
    }

    /** Item [index]; reading the last item asks for the next page, as a list scrolled to its end does. */
    operator fun get(index: Int): T? {
        if (index == items.size - 1) loadMore()
        return items.getOrNull(index)
    }

    @Suppress("UNCHECKED_CAST")
    suspend fun collect() {
        val pages = source as ResultBase<Any, T>
        var key: Any? = null
        var end = false
        while (true) {
            (if (key == null) refreshing else appending).value = !end
            if (!end) when (val page = pages.load(key)) {
                is ResultBase.Result.Success -> {
                    if (key == null) items.clear()
                    error.value = null
                    items.addAll(page.data)
                    key = page.nextParams
                    end = key == null
                }
                is ResultBase.Result.Failure -> error.value = page.error
            }
            refreshing.value = false
            appending.value = false
            ended.value = end
            more.receive()
            if (restart) { restart = false; key = null; end = false }
        }
    }
}
