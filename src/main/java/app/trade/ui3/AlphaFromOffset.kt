/*
 * Turns the animatable's swipe offset into an alpha: 1 when the offset is zero, otherwise 1 minus
 * offset/width, never below 0.2.
 */
package app.trade.ui3

import runtime.Animatable

class AlphaFromOffset(
    val width: Float,
    val animatable: Animatable,
) : () -> Float {
    override fun invoke(): Float {
        val swipeButtonHeight = SwipeButtonHeight
        val value = animatable.value
        return if (value != 0.0f) {
            val floatValue1 = animatable.value
            kotlin.math.max(1.0f - floatValue1 / width, 0.2f)
        } else 1.0f
    }
}
