/*
 * Recomposes ChartScreen2 with the arguments it was first called with. The lambda keeps the
 * symbol, loading flag, both lists, the selection range, the three actions and the changed flags.
 * When invoked, it takes the composer from its first argument.
 */
package app.chart.compose

import com.jaltaren.am.chart.DismissPickerAction
import com.jaltaren.am.chart.FetchWatchItemsAction
import com.jaltaren.am.chart.SelectContractAction
import recompose.ChangedFlags as RecomposeScopeFlags
import androidx.compose.runtime.Composer
import kotlin.jvm.internal.Lambda
import kotlin.Pair as CharStringPair
import kotlin.Unit
import app.compose.joins.INSTANCE
import kotlin.jvm.functions.Function2
import app.model.WatchlistBean
import app.model2.PmpStock

class ChartScreen2RestartLambda(
    @JvmField val symbol: String,
    @JvmField val isLoading: Boolean,
    @JvmField val entries: List<WatchlistBean>,
    @JvmField val items: List<PmpStock>,
    @JvmField val range: CharStringPair<Int, Int>,
    @JvmField val onRangeChange: DismissPickerAction,
    @JvmField val onEntryClick: FetchWatchItemsAction,
    @JvmField val onItemClick: SelectContractAction,
    @JvmField val changed: Int
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as Composer
        (p2 as Number).toInt()
        // Bit 1 is set on the stored flags before updateChangedFlags. The result goes to
        // ChartScreen2 with the actions in range, entry, item order, the same order the
        // constructor takes them.
        val updatedChanged = RecomposeScopeFlags.updateChangedFlags(changed or 1)
        val entryClick = onEntryClick
        val itemClick = onItemClick
        val rangeChange = onRangeChange
        ChartScreen2(symbol, isLoading, entries, items, range, rangeChange, entryClick, itemClick, composer, updatedChanged)
        return Unit.INSTANCE
    }
}
