package retry

import paging.LazyPagingItems

/** A paged list's retry (the failed page again) or, [kind] 6, its refresh (from the first page). */
class RetryAction(private val items: LazyPagingItems<*>, private val kind: Int) : () -> Unit {
    override fun invoke() = if (kind == 6) items.refresh() else items.retry()
}
