package animation

import androidx.compose.animation.core.AnimationState
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.animateTo

/** animation-core's `SpringSpec` under the name the swipe button's return animation builds it by. */
typealias SpringSpec<T> = androidx.compose.animation.core.SpringSpec<T>

/** `AnimationState(initialValue)` for a float. */
object AnimationStates {
    fun animationState(initialValue: Float): AnimationState<Float, AnimationVector1D> = AnimationState(initialValue)
}

/**
 * animation-core's `AnimationScope` as the swipe button's frame callback sees it (its [value]); the companion's
 * [animateTo] is `state.animateTo(target, spec) { block(this) }`.
 */
class AnimationScope<T, V>(private val scope: androidx.compose.animation.core.AnimationScope<T, *>) {
    val value: T get() = scope.value

    companion object {
        suspend fun animateTo(
            state: AnimationState<Float, AnimationVector1D>, target: Float, spec: SpringSpec<Float>, block: (AnimationScope<Float, *>) -> Unit,
        ) = state.animateTo(target, spec) { block(AnimationScope<Float, Any?>(this)) }
    }
}
