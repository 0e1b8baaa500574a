package app.trade.ui3

import runtime.Animatable

class DragDeltaHandler(
    val max: Float,
    val animatable: Animatable,
) : (Float) -> Unit {
    override fun invoke(delta: Float) {
        val floatValue = delta
        val swipeButtonHeight = SwipeButtonHeight
        val value = animatable.value
        val sum = value + delta
        val coerced = sum.coerceIn(0.0f, max)
        animatable.snapTo(coerced)
    }
}
