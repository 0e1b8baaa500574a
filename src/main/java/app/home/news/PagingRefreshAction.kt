/*
 * Invokes refresh on the paging items when kind is 0, and retry for any other kind.
 */
package app.home.news

import app.paging.collect.PagingItems as LazyPagingItems

class PagingRefreshAction(
    private val holder: LazyPagingItems<*>,
    private val kind: Int,
) : () -> Unit {

    override fun invoke() {
        when (kind) {
            0 -> holder.refresh()
            else -> holder.retry()
        }
    }
}
