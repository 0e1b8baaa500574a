/*
 * Decides how animated text moves between two string values. If the old value is empty or "-", the
 * text only crossfades. Otherwise it slides vertically while fading, with the direction set by
 * which string compares larger, and the container is clipped while its size changes.
 */
package app.ui.dialog

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.SizeTransform
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.animation.togetherWith

object AnimatedTextTransform : (AnimatedContentTransitionScope<String>) -> ContentTransform {
    override fun invoke(
        scope: AnimatedContentTransitionScope<String>,
    ): ContentTransform {
        // An empty or placeholder start value has no text to slide against, so it only crossfades.
        return if (scope.initialState.isEmpty() || scope.initialState == "-") {
            fadeIn() togetherWith fadeOut()
        } else {
            // Strings compare lexicographically, character by character. The offset lambdas
            // receive the full content height, so with a height of 40 a larger value enters at y =
            // 40 and the old one leaves to y = -40.
            with(scope) {
                (if (scope.targetState > scope.initialState) {
                    // Larger value: new text slides in from below, old text slides out upwards
                    slideInVertically(initialOffsetY = ToIntConverter) + fadeIn() togetherWith slideOutVertically(targetOffsetY = NegateIntConverter) + fadeOut()
                } else {
                    // Smaller value: new text slides in from above, old text slides out downwards
                    slideInVertically(initialOffsetY = InvertIntConverter) + fadeIn() togetherWith slideOutVertically(targetOffsetY = IdentityIntConverter) + fadeOut()
                }).using(
                    SizeTransform(clip = true),
                )
            }
        }
    }
}
