/*
 * Callback that performs haptic feedback for an integer type code.
 */
package app.haptics

fun interface HapticFeedbackListener {
    fun performHaptic(type: Int)
}
