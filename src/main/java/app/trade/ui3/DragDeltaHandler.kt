package app.trade.ui3

import core.CoroutineScope
import kotlinx.coroutines.launch
import runtime.Animatable

class DragDeltaHandler(
    val max: Float,
    val animatable: Animatable,
    val coroutineScope: CoroutineScope, // snapTo suspends; the drag callback launches it in the composition's scope
) : (Float) -> Unit {
    /** The bubble's call: the drag callback snaps the offset in place. */
    constructor(max: Float, animatable: Animatable) : this(max, animatable, kotlinx.coroutines.CoroutineScope(kotlinx.coroutines.Dispatchers.Unconfined))

    override fun invoke(delta: Float) {
        val floatValue = delta
        val swipeButtonHeight = SwipeButtonHeight
        val value = animatable.value
        val sum = value + delta
        val coerced = sum.coerceIn(0.0f, max)
        coroutineScope.launch { animatable.snapTo(coerced) }
    }
}
