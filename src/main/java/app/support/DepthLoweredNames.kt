package app.support

import androidx.compose.runtime.Composer

// Names the market depth page's lowered files import from this package, pointed at the existing joins.

/** A lowered layout node's composite key hash update ([ResultFactory.applyStepsToTarget]). */
fun applyStepsToTarget(groupKey: Int, composer: Composer, slot: Int, setter: Function2<*, *, *>) =
    ResultFactory.applyStepsToTarget(groupKey, composer, slot, setter)

/** The changed flags a restart lambda passes on (`OrderListBuilder.updateChangedFlags`). */
object OrderListBuilder {
    fun updateChangedFlags(flags: Int): Int = recompose.updateChangedFlags(flags)
}

/** The scope of animated content (the depth ticket's animated value). */
typealias AnimatedTextScope = androidx.compose.animation.AnimatedContentScope

/** The scope of an animated visibility block. */
typealias AnimatedVisibilityScope = androidx.compose.animation.AnimatedVisibilityScope
