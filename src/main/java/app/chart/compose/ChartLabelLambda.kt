/*
 * Serves two unrelated call shapes from one two-argument lambda, chosen by mode: mode 0 handles a
 * watchlist pick given (index, WatchlistBean), and any other value draws the top bar given
 * (Composer, changed flags). The payload and source fields change meaning with mode, so each
 * branch casts them to its own types.
 */
package app.chart.compose

import app.compose.joins.isSkipping
import java.io.Serializable

import com.jaltaren.am.chart.FetchWatchItemsAction
import com.jaltaren.am.chart.FinishActivityAction as FinishWatchlistEditAction
import composable.ComposableLambdaFactory
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState as DelayListener
import app.soltazo.ContentLambda
import app.soltazo.PanelLambda
import kotlin.jvm.internal.Lambda
import kotlin.Unit
import app.compose.joins.INSTANCE
import kotlin.jvm.functions.Function2
import app.chart.compose.ChartTopBar as TopBar
import app.model.WatchlistBean

class ChartLabelLambda(
    @JvmField val payload: Serializable,
    @JvmField val source: Any?,
    @JvmField val mode: Int
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (mode) {
            0 -> {
                val index = (p1 as Number).toInt()
                // The chosen index is stored in the DelayListener state before
                // FetchWatchItemsAction is invoked with the item's listId, so the state already
                // holds the new position when the fetch starts.
                val item = p2 as WatchlistBean
                (source as DelayListener).setIntValue(index)
                (payload as FetchWatchItemsAction).invoke(item.listId)
                return Unit.INSTANCE
            }
            else -> {
                val composer = p1 as Composer
                // Only the 0xb bits of the flags are checked: a result of 2 (for example, flags 2)
                // lets a skipping composer jump to the group end, while flags 3 give 3 and the bar
                // is drawn again.
                if (((p2 as Number).toInt() and 0xb) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    TopBar.render(
                        ComposableLambdaFactory.rememberLambda(1304941866, ContentLambda(payload as String, 3), composer),
                        null,
                        ComposableLambdaFactory.rememberLambda(
                            437014504,
                            PanelLambda(source as FinishWatchlistEditAction, 1), composer
                        ), null, 0L, 0L,
                        0L, 0L, 0.0f, 0.0f, composer, 390, 1018
                    )
                }
                return Unit.INSTANCE
            }
        }
    }
}
