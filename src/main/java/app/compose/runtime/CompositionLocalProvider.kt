/*
 * Runs the standard CompositionLocalProvider under a composer the caller supplies, so the content
 * sees the provided value.
 */
package app.compose.runtime

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ProvidedValue
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda

/** Lowered `CompositionLocalProvider(value, content)`. */
@Suppress("UNCHECKED_CAST")
fun CompositionLocalProvider(value: ProvidedValue<*>, content: ComposableLambda, composer: Composer, changed: Int) {
    // The composable lambda is cast to its lowered (Composer, Int) form and invoked with 0 as its
    // changed flags.
    val block: @Composable () -> Unit = {
        CompositionLocalProvider(value) { content.invoke(currentComposer, 0) }
    }
    (block as (Composer, Int) -> Unit)(composer, 0)
}
