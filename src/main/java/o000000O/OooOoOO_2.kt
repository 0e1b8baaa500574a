/*
 * Calls compose-ui's MultiMeasureLayout for a caller that holds a Composer. It wraps the call in a
 * composable lambda and invokes that lambda through its (Composer, Int) form.
 */
package o000000O

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy

/** Lowered compose-ui `MultiMeasureLayout(modifier, content, measurePolicy)` under its obfuscated name. */
object OooOoOO_2 {
    @Suppress("DEPRECATION", "UNCHECKED_CAST")
    fun OooO00o(modifier: Modifier, content: Function2<*, *, *>, measurePolicy: MeasurePolicy, composer: Composer, @Suppress("UNUSED_PARAMETER") changed: Int) {
        // content must really be a composable lambda, because the cast is unchecked. The caller's
        // changed flags are replaced by 0.
        val block: @Composable () -> Unit = {
            androidx.compose.ui.layout.MultiMeasureLayout(modifier, content as @Composable () -> Unit, measurePolicy)
        }
        (block as (Composer, Int) -> Unit)(composer, 0)
    }
}
