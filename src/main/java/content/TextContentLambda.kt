/*
 * Draws a fixed string as a Material 3 Text in a lowered composable slot.
 */
package content

import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import app.compose.joins.content

/** A lowered text slot: [text] as it is. */
class TextContentLambda(private val text: String, @Suppress("unused") private val kind: Int) : (Composer, Int) -> Unit {
    /**
     * Low bits equal to 2 mean the inputs are unchanged; if the composer is also skipping, the
     * group is skipped.
     */
    override fun invoke(composer: Composer, changed: Int) =
        if (changed and 3 == 2 && composer.skipping) composer.skipToGroupEnd() else composer.content { Text(text) }
}
