/*
 * Adapts a lowered call, which passes its composer explicitly, to foundation's
 * `BoxWithConstraints` by running the source composable through `composer.content` in the caller's
 * composition.
 */
package layout

import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.compose.joins.content

typealias BoxWithConstraintsScope = androidx.compose.foundation.layout.BoxWithConstraintsScope

/** Lowered `BoxWithConstraints(modifier, contentAlignment, propagateMinConstraints) { content() }` (the swipe bubble). */
object BoxWithConstraintsLayout {
    /**
     * `changed` and `default` are never read; a null `modifier` falls back to the plain
     * `Modifier`.
     */
    @Suppress("UNUSED_PARAMETER")
    fun BoxWithConstraints(
        modifier: Modifier?, contentAlignment: Alignment, propagateMinConstraints: Boolean, content: ComposableLambda,
        composer: Composer, changed: Int, default: Int,
    ) = composer.content {
        // `content` gets the box's constraints scope as its receiver, the current composer, and 0
        // as its changed flags.
        BoxWithConstraints(modifier ?: Modifier, contentAlignment, propagateMinConstraints) { content.invoke(this, currentComposer, 0) }
    }
}
