package lazylist

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/** foundation's lazy list scopes under the names the orders' lowered list and the watchlist's add row (`LazyTabItemLambda`) read. */
typealias LazyListScope = androidx.compose.foundation.lazy.LazyListScope
typealias LazyItemScope = androidx.compose.foundation.lazy.LazyItemScope

/** Lowered `rememberLazyListState(firstVisibleItemIndex, firstVisibleItemScrollOffset)`; a set bit of [default] takes 0. */
object LazyListStates {
    @Suppress("UNCHECKED_CAST")
    fun rememberState(index: Int, default: Int, composer: Composer): LazyListState {
        val block: @Composable () -> LazyListState = { rememberLazyListState(if (default and 1 != 0) 0 else index) }
        return (block as (Composer, Int) -> LazyListState)(composer, 0)
    }
}

/** foundation's item defaults as the lowered `items(...)` calls read them: no content type. */
object LazyItemDefaults {
    val contentType: (Int) -> Any? = { null }
}
