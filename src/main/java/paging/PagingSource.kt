package paging

import app.paging.ComposeApplier
import app.paging.ResultBase

/**
 * Lowered paging `PagingSource` (androidx.paging is not in the build): a [ResultBase] whose pages come from
 * [load] (`LoadResult.Page` / `LoadResult.Error`), so PageLoader and PagingItems drive it as they drive the news source.
 */
abstract class PagingSource<K : Any, V : Any> : ResultBase<K, V>() {
    class LoadParams<K : Any>(val key: K?)

    sealed class LoadResult<K : Any, V : Any> {
        data class Page<K : Any, V : Any>(val data: List<V>, val prevKey: K?, val nextKey: K?) : LoadResult<K, V>()
        data class Error<K : Any, V : Any>(val throwable: Throwable) : LoadResult<K, V>()
    }

    abstract suspend fun load(params: LoadParams<K>): LoadResult<K, V>

    abstract fun getRefreshKey(state: PagingState<K, V>): K?

    open val jumpingSupported: Boolean get() = false

    override suspend fun fetchNewsHeadline(paramsSource: ParamSource<K>): Result<K, V> =
        when (val page = load(LoadParams(paramsSource.get()))) {
            is LoadResult.Page -> Result.Success(page.data, page.nextKey)
            is LoadResult.Error -> Result.Failure(page.throwable)
        }

    /** The pages loaded so far, each with the key of the page after it (the next page's key). */
    override fun getHeadlineItem(state: ComposeApplier<K, V>): K? = getRefreshKey(
        PagingState(state.pages.mapIndexed { i, page -> LoadResult.Page(page.data, null, state.pages.getOrNull(i + 1)?.params) }, state.currentIndex)
    )
}

/** Lowered paging `PagingState`: the pages loaded and the item the list shows ([anchorPosition]). */
class PagingState<K : Any, V : Any>(val pages: List<PagingSource.LoadResult.Page<K, V>>, val anchorPosition: Int?) {
    fun closestPageToPosition(anchorPosition: Int): PagingSource.LoadResult.Page<K, V>? {
        var start = 0
        for (page in pages) {
            if (anchorPosition < start + page.data.size) return page
            start += page.data.size
        }
        return pages.lastOrNull()
    }
}
