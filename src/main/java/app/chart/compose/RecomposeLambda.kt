/*
 * Restarts ContentList with the items, selection, callback and modifier saved from its last call.
 */
package app.chart.compose

import androidx.compose.ui.Modifier
import app.model.WatchlistBean
import kotlin.Unit
import app.compose.joins.INSTANCE
import kotlin.jvm.functions.Function2
import recompose.ChangedFlags as ComposeUtils
import kotlin.jvm.internal.Lambda
import androidx.compose.runtime.Composer

class RecomposeLambda(
    private val items: List<WatchlistBean>,
    private val selectedIndex: Int,
    private val onSelect: Function2<Int, WatchlistBean, Unit>,
    private val modifier: Modifier,
    private val changed: Int
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    /**
     * The flags the runtime passes in are ignored. The saved changed value is used instead, with
     * bit 0 set and normalised by updateChangedFlags.
     */
    override fun invoke(composer: Composer, flags: Int): Unit {
        ContentList(items, selectedIndex, onSelect, modifier, composer, ComposeUtils.updateChangedFlags(changed or 1))
        return Unit.INSTANCE
    }
}
