package app.paging.collect

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import app.paging.ResultBase
import kotlinx.coroutines.channels.Channel

/**
 * The items a list shows from a [ResultBase] source: [collect] (run by PagingItemsCollector) loads the first
 * page, then one page more for each [loadMore], until the source names no next key or fails ([error]).
 */
class PagingItems<T : Any>(private val source: ResultBase<*, *>) {
    val items = mutableStateListOf<T>()
    val error = mutableStateOf<Throwable?>(null)
    private val more = Channel<Unit>(Channel.CONFLATED)

    fun loadMore() {
        more.trySend(Unit)
    }

    @Suppress("UNCHECKED_CAST")
    suspend fun collect() {
        val pages = source as ResultBase<Any, T>
        var key: Any? = null
        while (true) {
            when (val page = pages.load(key)) {
                is ResultBase.Result.Success -> { items.addAll(page.data); key = page.nextParams ?: return }
                is ResultBase.Result.Failure -> { error.value = page.error; return }
            }
            more.receive()
        }
    }
}
