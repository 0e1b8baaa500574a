package app.trade.ui3

import animation.AnimationScope
import core.CoroutineScope
import kotlinx.coroutines.launch
import runtime.Animatable

class AnimateValueUpdater(
    val animatable: Animatable,
    val coroutineScope: CoroutineScope, // snapTo suspends; the frame callback launches it in the animation's scope
) : (AnimationScope<Float, *>) -> Unit {
    override fun invoke(scope: AnimationScope<Float, *>) {
        val floatValue = scope.value
        val swipeButtonHeight = SwipeButtonHeight
        coroutineScope.launch { animatable.snapTo(floatValue) }
    }
}
