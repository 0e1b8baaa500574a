/*
 * Lets callers that pass an explicit composer and change flags reach composable text helpers.
 * DualLineText runs the two-line text inside that composer, and ComposeWidgetsKt forwards both
 * ContentBox overloads.
 */
package app.alert.content

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import app.compose.joins.content

/** Lowered `DualLineText(primary, secondary)` ([alertcontent.DualLineText]). */
@Suppress("UNUSED_PARAMETER")
fun DualLineText(primaryText: String, secondaryText: String, composer: Composer, changed: Int) =
    composer.content { alertcontent.DualLineText(primaryText, secondaryText) }

/** The same title under the facade name other lowered rows call it by. */
object ComposeWidgetsKt {
    /**
     * The two-string overload is the same two-line text, and its change flags are passed on but
     * never read.
     */
    fun ContentBox(primaryText: String, secondaryText: String, composer: Composer, changed: Int) = DualLineText(primaryText, secondaryText, composer, changed)

    /**
     * Passes every argument, including the default bitmask, unchanged to the package-level
     * ContentBox.
     */
    fun ContentBox(title: ComposableLambda, modifier: Modifier?, content: ComposableLambda?, onClick: (() -> Unit)?, composer: Composer, changed: Int, default: Int) =
        app.alert.content.ContentBox(title, modifier, content, onClick, composer, changed, default)
}
