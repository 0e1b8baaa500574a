/*
 * Adds the emptyWatchlistLambda item to the lazy list scope first, then a second item wrapping
 * WatchlistHeaderItemLambda with the se callback, but only when lw is true.
 */
package app.watchlist.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.internal.composableLambdaInstance
import app.compose.joins.item

class LazyColumnContent(val se: () -> Unit, val lw: Boolean) : (LazyListScope) -> Unit {
    override operator fun invoke(scope: LazyListScope) {
        scope.item(null, null, EmptyStateLambdas.emptyWatchlistLambda)
        if (lw) {
            scope.item(null, null, composableLambdaInstance(1288356912, true, WatchlistHeaderItemLambda(se)))
        }
    }
}
