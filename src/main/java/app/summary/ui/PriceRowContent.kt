/*
 * Holds every argument of SummaryComposables.priceRow, including its BigDecimal amount and click
 * action, and repeats that call on each invoke.
 */
package app.summary.ui

import app.compose.joins.INSTANCE
import java.math.BigDecimal
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import kotlin.Unit
import recompose.ChangedFlags
import androidx.compose.runtime.Composer

class PriceRowContent(
    @JvmField val label: String,
    @JvmField val value: String,
    @JvmField val isNegative: Boolean,
    @JvmField val prefix: String,
    @JvmField val caption: String,
    @JvmField val suffix: String,
    @JvmField val amount: BigDecimal,
    @JvmField val onClick: Function0<Unit>,
    @JvmField val changedFlags: Int
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, i: Int): Unit {
        // Bit 0 is forced on in the stored flags before ChangedFlags.updateChangedFlags; the
        // invoke Int plays no part, so the result depends only on the constructor value.
        val changed = ChangedFlags.updateChangedFlags(changedFlags or 1)
        SummaryComposables.priceRow(label, value, isNegative, prefix, caption, suffix, amount, onClick, composer, changed)
        return Unit.INSTANCE
    }
}
