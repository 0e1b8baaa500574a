package app.state

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import coil.compose.AsyncImage

/**
 * Lowered calls of coil's `AsyncImage(model, modifier, placeholder, error, contentScale ...)` (the app's network image):
 * the parameters after [contentScale] take their defaults.
 */
object OooOo0O_2 {
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun OooO00o(
        model: Any?, modifier: Modifier, placeholder: Painter?, error: Painter?, contentScale: ContentScale,
        composer: Composer, changed: Int, changed1: Int, default: Int,
    ) {
        val block: @Composable () -> Unit = {
            AsyncImage(model, null, modifier, placeholder = placeholder, error = error, contentScale = contentScale)
        }
        (block as (Composer, Int) -> Unit)(composer, 0)
    }
}
