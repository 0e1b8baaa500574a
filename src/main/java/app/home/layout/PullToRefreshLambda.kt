/*
 * Chooses what shows inside the pull-to-refresh box from the paging state. When the refresh failed
 * and there are no items, it shows an error page with retry. When there are no items for any other
 * reason, it shows an empty page. Otherwise it shows a lazy trend list.
 */
package app.home.layout

import app.compose.joins.*
import app.home.bean.TrendBean
import com.jaltaren.am.home.trend.TrendScreenActions
import empty.EmptyPageKt
import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.Lambda
import kotlin.Unit
import lazy.LazyDslKt
import list.TrendListContent
import loadstate.LoadState
import paging.LazyPagingItems
import retry.RetryAction
import androidx.compose.runtime.Composer
import widget.ErrorPageKt

class PullToRefreshLambda(
    @JvmField val pagingItems: LazyPagingItems<TrendBean>,
    @JvmField val actions: TrendScreenActions,
) : Lambda<Any?>(3), Function3<Any?, Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val composer = p2 as Composer
        val changed = (p3 as Number).toInt()
        if ((changed and 0x51) == 16 && composer.skipping()) {
            composer.skipToGroupEnd()
        } else {
            val items = pagingItems
            // The error test must come before the plain empty test, since both need an itemCount
            // of 0; with a failed refresh and 5 items already loaded, the list still shows.
            if (items.loadState.refresh is LoadState.Error && items.itemCount == 0) {
                // First load failed and nothing to show: offer a retry.
                composer.startReplaceableGroup(1537873367)
                ErrorPageKt.ErrorPage(RetryAction(items, 3), composer, 0)
                composer.endReplaceableGroup()
            } else if (items.itemCount == 0) {
                composer.startReplaceableGroup(1537978891)
                EmptyPageKt.EmptyPage(null, composer, 0, 1)
                composer.endReplaceableGroup()
            } else {
                // Each branch has its own group key, so switching between error, empty and list
                // replaces the previous content instead of reusing its slots.
                composer.startReplaceableGroup(1538054252)
                LazyDslKt.LazyColumn(
                    androidx.compose.foundation.layout.OooO0o_2.OooO0OO, null, null, false, null,
                    null, null, false, TrendListContent(1, items, actions), composer, 6, 254
                )
                composer.endReplaceableGroup()
            }
        }
        return Unit.INSTANCE
    }
}
