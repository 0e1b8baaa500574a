package flows

import app.paging.collect.PagingItems
import kotlinx.coroutines.flow.StateFlow

/** The paged items a view model keeps (PageCaching.cacheIn), under the name WatchlistViewModel gives them. */
typealias DataStream = StateFlow<PagingItems<Any>?>
