/*
 * Clips a modifier to a shape through Compose's Modifier.clip and returns the chained modifier.
 */
package OooOo0

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Shape

/** `Modifier.clip(shape)` under its obfuscated name. */
object OooO00o_2 {
    fun OooO0OO(modifier: Modifier, shape: Shape): Modifier = modifier.clip(shape)
}
