/*
 * Repeats SummaryComposables.subtitleRow with three stored ComposableLambda slots, a modifier and
 * a horizontal alignment, all fixed at construction.
 */
package app.summary.ui

import app.compose.joins.INSTANCE
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.runtime.internal.ComposableLambda
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import kotlin.Unit
import recompose.ChangedFlags
import androidx.compose.runtime.Composer

class SubtitleRowContent(
    @JvmField val leading: ComposableLambda,
    @JvmField val trailing: ComposableLambda,
    @JvmField val value: ComposableLambda,
    @JvmField val modifier: Modifier,
    @JvmField val alignment: Alignment.Horizontal,
    @JvmField val changedFlags: Int
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, i: Int): Unit {
        // As in the other lambdas here that repeat a call, the stored flags are ORed with 1 and
        // updated by ChangedFlags; the composer's own Int argument is discarded.
        val changed = ChangedFlags.updateChangedFlags(changedFlags or 1)
        SummaryComposables.subtitleRow(leading, trailing, value, modifier, alignment, composer, changed)
        return Unit.INSTANCE
    }
}
