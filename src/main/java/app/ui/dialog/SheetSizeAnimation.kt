/*
 * Chooses the spring spec for a sheet transition from the segment's current state, inside a
 * replaceable group. AnimationSpecs.spring receives 200F as its second argument when that state is
 * Expanded and 1500F for every other state.
 */
package app.ui.dialog

import animation.AnimationSpecs
import animation.FloatSpec
import androidx.compose.animation.core.Transition.Segment as TransitionScope
import app.compose.joins.currentState
import kotlin.jvm.functions.Function3
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState

object SheetSizeAnimation : Function3<TransitionScope<ExpandState>, Composer, Int, FloatSpec> {
    override fun invoke(TransitionScope: TransitionScope<ExpandState>, composer: Composer, changed: Int): FloatSpec {
        composer.startReplaceableGroup(400660466)
        val specs: FloatSpec = if ((TransitionScope.currentState as MutableState<ExpandState>).value == ExpandState.Expanded) {
            AnimationSpecs.spring(0F, 200F, null, 5)
        } else {
            AnimationSpecs.spring(0F, 1500F, null, 5)

        }
        composer.endReplaceableGroup()
        return specs

    }

}
