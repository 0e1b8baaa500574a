/*
 * Provides one composition-local value around content for a caller holding a Composer, by
 * forwarding to app.compose.runtime.CompositionLocalProvider.
 */
package o000oOoO

import androidx.compose.runtime.Composer
import androidx.compose.runtime.ProvidedValue
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambda

/** Lowered `CompositionLocalProvider(value, content)` under its obfuscated name. */
object OooOo0O_2 {
    /**
     * Content that is already a ComposableLambda passes through as is. Any other function is
     * wrapped by composableLambda under a fixed key with tracking on.
     */
    fun OooO00o(value: ProvidedValue<*>, content: Function2<Composer, Int, Any?>, composer: Composer, changed: Int) =
        app.compose.runtime.CompositionLocalProvider(value, content as? ComposableLambda ?: composableLambda(composer, 1316525094, true, content), composer, changed)
}
