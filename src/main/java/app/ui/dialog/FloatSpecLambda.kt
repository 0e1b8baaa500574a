/*
 * Shared transition-spec lambda. It returns a 30 ms tween when isTransitioningTo(false, true)
 * holds for the segment, and a 75 ms tween for every other segment.
 */
package app.ui.dialog

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composer
import app.compose.joins.isTransitioningTo
import kotlin.jvm.internal.Lambda

class FloatSpecLambda(arity: Int) : Lambda<FiniteAnimationSpec<Float>>(arity),
    (Transition.Segment<Boolean>, Composer, Int) -> FiniteAnimationSpec<Float> {
    override fun invoke(segment: Transition.Segment<Boolean>, composer: Composer, flags: Int): FiniteAnimationSpec<Float> {
        // The choice sits in its own replaceable group, which is closed on both branches before
        // the spec is returned.
        composer.startReplaceableGroup(-102744616)
        val spec: FiniteAnimationSpec<Float> = if (segment.isTransitioningTo(false, true)) {
            tween(30)
        } else {
            tween(75)
        }
        composer.endReplaceableGroup()
        return spec
    }

    companion object {
        @JvmField
        val INSTANCE = FloatSpecLambda(3)
    }
}
