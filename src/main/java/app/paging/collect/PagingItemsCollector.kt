/*
 * A suspend function object that runs pagingItems.collect() directly when context is
 * EmptyCoroutineContext, and otherwise inside withContext(context). The scope argument is never
 * read.
 */
package app.paging.collect

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

class PagingItemsCollector(
    private val context: CoroutineContext,
    private val pagingItems: PagingItems<Any>
) : suspend (CoroutineScope) -> Unit {

    // Collects on the current context unless a specific one was given.
    override suspend fun invoke(scope: CoroutineScope) {
        if (context == EmptyCoroutineContext) {
            pagingItems.collect()
        } else {
            withContext(context) {
                pagingItems.collect()
            }
        }
    }
}
