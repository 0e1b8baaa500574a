/*
 * Builds the scaffold body. It collects the trend flow as paging items and shows a pull-to-refresh
 * box whose refreshing flag follows the refresh load state. The box is padded with the scaffold's
 * inner padding and holds PullToRefreshLambda as its content.
 */
package app.home.layout

import app.compose.joins.*
import app.home.bean.TrendBean
import androidx.compose.ui.Modifier
import callbacks.RefreshAction
import com.jaltaren.am.home.trend.TrendScreenActions
import flow.Flow
import foundation.PaddingValues
import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.Lambda
import lambdas.ComposableLambdas
import kotlin.Unit
import loadstate.LoadState
import paging.LazyPagingItemsKt
import app.ui.refresh.NovaPullToRefreshBoxKt
import androidx.compose.runtime.Composer

class ScaffoldLambda(
    @JvmField val trendFlow: Flow<*>,
    @JvmField val actions: TrendScreenActions,
) : Lambda<Any?>(3), Function3<Any?, Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val innerPadding = p1 as PaddingValues
        val composer = p2 as Composer
        val changed = (p3 as Number).toInt()
        // When the flags leave the padding's state unknown, the composer compares it. For example,
        // changed 16 with equal padding gives 18, which passes the skip test below, while changed
        // padding gives 20, which fails it and recomposes.
        val dirty = if ((changed and 0xe) == 0) changed or (if (composer.changed(innerPadding)) 4 else 2) else changed
        if ((dirty and 0x5b) == 18 && composer.skipping()) {
            composer.skipToGroupEnd()
        } else {
            // The paging items are collected each time this body composes, and the same instance
            // goes to the refresh action and to the content.
            val pagingItems = LazyPagingItemsKt.collectAsLazyPagingItems<TrendBean>(trendFlow, composer)
            NovaPullToRefreshBoxKt.NovaPullToRefreshBox(
                pagingItems.loadState.refresh is LoadState.Loading,
                RefreshAction(pagingItems, 6),
                androidx.compose.foundation.layout.OooO0o0_2.OooO0o0(Modifier, innerPadding),
                false,
                ComposableLambdas.composableLambda(-616824880, PullToRefreshLambda(pagingItems, actions), composer),
                composer,
                24576,
                8
            )
        }
        return Unit.INSTANCE
    }
}
