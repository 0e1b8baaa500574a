/*
 * Holds shared composable lambdas that render nothing, for content slots that must be filled. The
 * scoped variants take an AnimatedContentScope receiver, so they fit animated-content slots.
 */
package app.ui.dialog

import androidx.compose.runtime.Composable
import androidx.compose.animation.AnimatedContentScope as ContentScope

/**
 * Empty composable content slots
 */
object DottedStyles {
    val emptyContent: @Composable () -> Unit = {}

    val emptyScopedContent: @Composable ContentScope.() -> Unit = {}

    private val unusedEmptyContent: @Composable () -> Unit = {}

    val otherEmptyScopedContent: @Composable ContentScope.() -> Unit = {}
}
