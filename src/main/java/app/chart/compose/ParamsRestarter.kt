/*
 * Re-runs ShowStatusMessage with its saved arguments when the runtime restarts the scope. It
 * passes index before weight, matching that call's order, and sets bit 0 of the saved flags so the
 * call is forced to recompose.
 */
package app.chart.compose

import kotlin.Unit
import app.compose.joins.INSTANCE
import kotlin.jvm.functions.Function2
import recompose.ChangedFlags as ComposeUtils
import kotlin.jvm.internal.Lambda
import androidx.compose.runtime.Composer

class ParamsRestarter(
    private val weight: Float,
    private val index: Int,
    private val flags: Int
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int): Unit {
        ShowStatusMessage(index, weight, composer, ComposeUtils.updateChangedFlags(flags or 1))
        return Unit.INSTANCE
    }
}
