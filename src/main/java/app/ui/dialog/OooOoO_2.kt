/*
 * Adapts a composer-passing call to material3's ListItem. Each nullable slot is wrapped so it runs
 * with the current composer. The whole call runs by casting a composable block to a function of
 * (Composer, Int).
 */
package app.ui.dialog

import androidx.compose.material3.ListItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Lowered material3 `ListItem(headlineContent, modifier, overlineContent, supportingContent, trailingContent, colors,
 * tonalElevation)` under its obfuscated name; a set bit of [default] means that parameter takes its default.
 */
object OooOoO_2 {
    @Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
    fun OooO0O0(
        headline: ComposableLambda, modifier: Modifier?, overline: ComposableLambda?, supporting: ComposableLambda?,
        trailing: ComposableLambda?, colors: Any?, tonalElevation: Float, composer: Composer, changed: Int, default: Int,
    ) {
        // A null slot stays null, so ListItem leaves that area out; a non-null one is called with
        // the ambient composer and 0 changed bits.
        fun slot(l: ComposableLambda?): (@Composable () -> Unit)? = l?.let { { it.invoke(currentComposer, 0) } }
        // Bit 6 of default selects 0 dp elevation: default = 64 gives 0.dp whatever tonalElevation
        // holds, while default = 0 with tonalElevation = 3f gives 3.dp.
        val block: @Composable () -> Unit = {
            ListItem({ headline.invoke(currentComposer, 0) }, modifier ?: Modifier, slot(overline), slot(supporting),
                trailingContent = slot(trailing), tonalElevation = if (default and (1 shl 6) != 0) 0.dp else tonalElevation.dp)
        }
        (block as (Composer, Int) -> Unit)(composer, 0)
    }
}
