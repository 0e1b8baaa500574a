package app.summary.ui

import alignment.Alignment
import androidx.compose.ui.Modifier
import composable.ComposableLambda
import functions.Function2
import kotlin.jvm.internal.Lambda
import lang.Unit
import recompose.ChangedFlags
import runtime.Composer

class SubtitleRowContent(
    @JvmField val leading: ComposableLambda,
    @JvmField val trailing: ComposableLambda,
    @JvmField val value: ComposableLambda,
    @JvmField val modifier: Modifier,
    @JvmField val alignment: Alignment.Horizontal,
    @JvmField val changedFlags: Int
) : Lambda(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, i: Int): Unit {
        val changed = ChangedFlags.updateChangedFlags(changedFlags or 1)
        SummaryComposables.subtitleRow(leading, trailing, value, modifier, alignment, composer, changed)
        return Unit.INSTANCE
    }
}
