/*
 * Holds the arguments of SummaryComposables.positionsList, including the title, the list of rates
 * and the CurrencyChangeHandler, and repeats that call with them on each invoke.
 */
package app.summary.ui

import app.compose.joins.INSTANCE
import androidx.compose.ui.Modifier
import summary.bean.ExchangeRateBean
import com.jaltaren.am.summary.CurrencyChangeHandler
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import kotlin.Unit
import recompose.ChangedFlags
import androidx.compose.runtime.Composer

class PositionsListContent(
    @JvmField val title: String,
    @JvmField val positions: List<ExchangeRateBean>,
    @JvmField val summary: CurrencyChangeHandler,
    @JvmField val modifier: Modifier,
    @JvmField val changedFlags: Int
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, i: Int): Unit {
        // The stored flags get bit 0 set and go through ChangedFlags.updateChangedFlags; the Int
        // passed to invoke is ignored, so each call uses the same flag value.
        val changed = ChangedFlags.updateChangedFlags(changedFlags or 1)
        SummaryComposables.positionsList(title, positions, summary, modifier, composer, changed)
        return Unit.INSTANCE
    }
}
