/*
 * Runs when a swipe ends and decides between completing the swipe and springing back. If the
 * dragged fraction of width reaches the threshold, it fires onComplete and jumps the offset to
 * zero. Otherwise it animates the offset back to zero with a spring. During that spring,
 * AnimateValueUpdater writes the values into the shared animatable.
 */
package app.trade.ui3

import animation.AnimationScope
import animation.AnimationStates
import animation.SpringSpec
import core.CoroutineScope
import runtime.Animatable

class SwipeAnimationCoroutine(
    val width: Float,
    val threshold: Float,
    val onComplete: () -> Unit,
    val animatable: Animatable,
) : suspend (CoroutineScope, Float) -> Unit {
    /** The bubble's call, with the suspend lambda's (unused) continuation. */
    constructor(width: Float, threshold: Float, onComplete: () -> Unit, animatable: Animatable, @Suppress("UNUSED_PARAMETER") continuation: kotlin.coroutines.Continuation<*>?) :
        this(width, threshold, onComplete, animatable)

    override suspend fun invoke(scope: CoroutineScope, velocity: Float) {
        val swipeButtonHeight = SwipeButtonHeight
        val value = animatable.value
        // For example, value 240 with width 300 gives 0.8, which completes the swipe when the
        // threshold is 0.8.
        if (value / width >= threshold) {
            onComplete()
            // Snapping right after onComplete resets the control at once, with no spring
            // animation.
            animatable.snapTo(0.0f)
        } else {
            val androidx_compose_animation_core_AnimationState = AnimationStates.animationState(animatable.value)
            val springSpec = SpringSpec<Float>(0.5f, 1500.0f)
            val animateValueUpdater = AnimateValueUpdater(animatable, scope)
            AnimationScope.animateTo(
                androidx_compose_animation_core_AnimationState,
                0.0f,
                springSpec,
                animateValueUpdater
            )
        }
    }
}
