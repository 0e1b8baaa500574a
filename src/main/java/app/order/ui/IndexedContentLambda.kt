/*
 * Wraps a composable call in a two-argument lambda that the caller can hold and run later; kind
 * picks the content. When kind is 0, the content is drawn as an order list; any other kind draws a
 * webinar row.
 */
package app.order.ui

import androidx.compose.runtime.Composer
import recompose.updateChangedFlags
import app.home.bean.WebinarsBean
import app.order.bean.OrderHistoryBean
import app.watchlist.WatchlistNavigationLambda
import app.compose.joins.WebinarRow
import com.jaltaren.am.order.ShowDetailDialogAction
import kotlin.jvm.internal.Lambda

/**
 * The constructor's flags with bit 0 set go through updateChangedFlags; the changed argument given
 * to invoke is not read. The content and state casts must match kind, or a ClassCastException is
 * thrown.
 */
class IndexedContentLambda(private val content: Any, private val state: Lambda<*>, private val flags: Int, private val kind: Int) : Lambda<Unit>(2), (Composer, Int) -> Unit { override operator fun invoke(composer: Composer, changed: Int){when(kind){0 -> { val changedFlags = updateChangedFlags(flags or 0b1); OrderItemList(content as List<OrderHistoryBean>, state as ShowDetailDialogAction, composer, changedFlags)}; else -> { val changedFlags = updateChangedFlags(flags or 0b1); WebinarRow(content as WebinarsBean, state as WatchlistNavigationLambda, composer, changedFlags)} } } }
