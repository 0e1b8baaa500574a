package app.trade.ui3

import animation.AnimationScope
import runtime.Animatable

class AnimateValueUpdater(
    val animatable: Animatable,
) : (AnimationScope<Float, *>) -> Unit {
    override fun invoke(scope: AnimationScope<Float, *>) {
        val floatValue = scope.value
        val swipeButtonHeight = SwipeButtonHeight
        animatable.snapTo(floatValue)
    }
}
