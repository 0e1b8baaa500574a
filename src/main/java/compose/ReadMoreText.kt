/*
 * Runs app.compose.ReadMoreText with a given composer by invoking a composable lambda in its
 * (Composer, Int) form.
 */
package compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/** Lowered call of the app's `ReadMoreText(modifier, text)`. */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
fun ReadMoreText(changed: Int, modifier: Modifier, text: String, composer: Composer) {
    // The changed parameter is ignored, and the block is always invoked with 0.
    val block: @Composable () -> Unit = { app.compose.ReadMoreText(modifier, text) }
    (block as (Composer, Int) -> Unit)(composer, 0)
}
