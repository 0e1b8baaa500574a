/*
 * Re-runs SummaryComposables.summaryContent with the stored flags, bit 0 set and passed through
 * ChangedFlags.updateChangedFlags; the incoming Int argument is not used.
 */
package app.summary.ui

import app.compose.joins.INSTANCE
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import kotlin.Unit
import recompose.ChangedFlags
import androidx.compose.runtime.Composer

class ContentWithFlag(@JvmField val flags: Int) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, i: Int): Unit {
        SummaryComposables.summaryContent(ChangedFlags.updateChangedFlags(flags or 1), composer)
        return Unit.INSTANCE
    }
}
