/*
 * Forwards haptic requests to a Compose Android view, acting only on feedback types 0 and 9 and
 * ignoring every other type. The file-level suppression lets it reference AndroidComposeView,
 * which Compose keeps internal.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package app.haptics

import androidx.compose.ui.platform.AndroidComposeView

class AndroidComposeHaptics(private val view: AndroidComposeView) : HapticFeedbackListener {

    override fun performHaptic(type: Int) {
        // Any type other than 0 or 9 falls into the first branch below and does nothing.
        val shouldPerformHaptic = when (type) {
            0 -> true
            9 -> true
            else -> false
        }

        view.apply {
            when {
                !shouldPerformHaptic -> {
                }

                type == 0 -> performHapticFeedback(0)

                type != 9 -> {
                }

                else -> performHapticFeedback(9)
            }
        }
    }
}
