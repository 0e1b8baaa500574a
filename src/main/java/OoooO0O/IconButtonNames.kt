/*
 * Two adapters for icon buttons. OooooO0_2 runs material3's IconButton under a given Composer.
 * OooOOo0_2 pairs a colour with its composition local for a provider.
 */
package OoooO0O

import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.ProvidedValue
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/** Lowered material3 `IconButton(onClick, modifier, enabled, colors, interactionSource, content)` under its obfuscated name. */
object OooooO0_2 {
    /**
     * changed and default are not read: the block always runs with changed 0.
     */
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun OooO00o(
        onClick: () -> Any?, modifier: Modifier?, enabled: Boolean, colors: Any?, interactionSource: Any?, content: ComposableLambda,
        composer: Composer, changed: Int, default: Int,
    ) {
        // onClick is wrapped so that its result is dropped, and a null modifier becomes the empty
        // Modifier. The block is a @Composable lambda, which Compose runs as a (Composer, Int)
        // function; that is why the next line's cast works.
        val block: @Composable () -> Unit = { IconButton({ onClick() }, modifier ?: Modifier) { content.invoke(currentComposer, 0) } }
        (block as (Composer, Int) -> Unit)(composer, 0)
    }
}

/** `local provides color` under its obfuscated name. */
object OooOOo0_2 {
    /**
     * The ProvidedValue goes to a CompositionLocalProvider, which gives the content this colour
     * for that local.
     */
    fun OooO00o(color: Color, local: ProvidableCompositionLocal<Color>): ProvidedValue<Color> = local provides color
}
