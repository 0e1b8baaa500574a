package app.summary.ui

import functions.Function2
import kotlin.jvm.internal.Lambda
import lang.Unit
import recompose.ChangedFlags
import runtime.Composer

class ContentWithFlag(@JvmField val flags: Int) : Lambda(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, i: Int): Unit {
        SummaryComposables.summaryContent(ChangedFlags.updateChangedFlags(flags or 1), composer)
        return Unit.INSTANCE
    }
}
