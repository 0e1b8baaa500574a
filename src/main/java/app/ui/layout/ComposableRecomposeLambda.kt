/*
 * Restart lambda that re-invokes one of four composables with the same two stored arguments,
 * chosen by switchIndex. The casts in each branch assume that arg0 and arg1 were stored with the
 * types that branch expects. Each branch passes the stored flags with bit 0 set through
 * ComposeUtils.updateChangedFlags.
 */
package app.ui.layout

import app.compose.joins.*
import androidx.compose.ui.Modifier
import app.order.ui.OrderScreens
import app.profile.ui.PageScreen
import app.watchlist.ui.WatchlistDialogs
import com.jaltaren.am.watchlist.dialog.WlstOperationDismiss
import com.jaltaren.am.watchlist.dialog.WlstOperationSelect
import java.math.BigDecimal
import kotlin.jvm.internal.Lambda
import androidx.compose.runtime.Composer
import util.ComposeUtils

class ComposableRecomposeLambda(
    val arg0: Any?,
    val flags: Int,
    val switchIndex: Int,
    val arg1: Any?,
) : Lambda<Unit>(2), (Composer?, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer?, changed: Int): Unit {
        // A null composer throws NullPointerException here, before any branch runs.
        composer!!
        // Only 0, 1 and 2 have their own branches; any other value, such as 3 or -1, falls to the
        // watchlist menu.
        when (switchIndex) {
            0 -> {
                showPriceText(
                    arg0 as BigDecimal,
                    arg1 as Modifier,
                    composer,
                    ComposeUtils.updateChangedFlags(flags or 1),
                )
                return Unit
            }

            1 -> {
                OrderScreens.OrderActionMenu(
                    arg0 as List<Nothing>,
                    arg1 as (Any?) -> Unit,
                    composer,
                    ComposeUtils.updateChangedFlags(flags or 1),
                )
                return Unit
            }

            2 -> {
                PageScreen(
                arg0 as () -> Unit,
                arg1 as (Any?) -> Unit,
                composer,
                ComposeUtils.updateChangedFlags(flags or 1),
                )
                return Unit
            }

            else -> {
                WatchlistDialogs.WatchlistMenu(
                    arg0 as WlstOperationSelect?,
                    arg1 as WlstOperationDismiss?,
                    composer,
                    ComposeUtils.updateChangedFlags(flags or 1),
                )
                return Unit
            }
        }
    }
}
