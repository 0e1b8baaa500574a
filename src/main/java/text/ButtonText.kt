/*
 * Gives a button's content the content colour of its ButtonColors, for callers that pass the
 * composer and a composable lambda explicitly. The content then runs under that colour.
 */
package text

import androidx.compose.material3.ButtonColors
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda

/** Lowered `ButtonText(colors, content)`: a button's content in the content colour of its [colors]. */
fun ButtonText(colors: ButtonColors, content: ComposableLambda, composer: Composer, @Suppress("UNUSED_PARAMETER") changed: Int) {
    // The content lambda is invoked with the current composer and 0 flags inside the provider. Any
    // Text or Icon in it that reads LocalContentColor therefore takes colors.contentColor.
    val block: @Composable () -> Unit = {
        CompositionLocalProvider(LocalContentColor provides colors.contentColor) { content.invoke(currentComposer, 0) }
    }
    // The cast lets non-composable code run the block by passing the composer itself, with 0 as
    // changed flags.
    @Suppress("UNCHECKED_CAST")
    (block as (Composer, Int) -> Unit)(composer, 0)
}
