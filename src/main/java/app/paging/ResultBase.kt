package app.paging

/**
 * The news pages' paging source: [fetchNewsHeadline] loads one page for a key (null: the first page)
 * and names the key of the page after it; [load] is how a pager asks for a page.
 */
abstract class ResultBase<K : Any, V : Any> {

    /** The key a page is loaded for: null for the first page. */
    fun interface ParamSource<K : Any> {
        fun get(): K?
    }

    sealed class Result<K : Any, V : Any> {
        data class Success<K : Any, V : Any>(val data: List<V>, val nextParams: K?) : Result<K, V>()
        data class Failure<K : Any, V : Any>(val error: Throwable) : Result<K, V>()
    }

    abstract suspend fun fetchNewsHeadline(paramsSource: ParamSource<K>): Result<K, V>

    /** The key to reload from, after the item the list shows. */
    abstract fun getHeadlineItem(state: ComposeApplier<K, V>): K?

    suspend fun load(params: K?): Result<K, V> = fetchNewsHeadline { params }
}
