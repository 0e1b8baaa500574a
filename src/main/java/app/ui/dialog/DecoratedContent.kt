/*
 * Wraps a ComposableLambda in a Box laid out by a modifier, so it can go wherever a (Composer,
 * Int) -> Unit slot is expected.
 */
package app.ui.dialog

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier

/** A decorated field's content: [content] in a box laid out by [modifier]. */
class DecoratedContent(
    val modifier: Modifier,
    val content: ComposableLambda,
) : (Composer, Int) -> Unit {
    /**
     * Runs the box in the given composer. The incoming changed value is dropped and 0 is passed
     * instead.
     */
    override fun invoke(composer: Composer, changed: Int) {
        val block: @Composable () -> Unit = { Box(modifier) { content.invoke(currentComposer, 0) } }
        @Suppress("UNCHECKED_CAST")
        (block as (Composer, Int) -> Unit)(composer, 0)
    }
}
