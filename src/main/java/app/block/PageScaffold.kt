/*
 * Forwards two material3 entry points that take a Composer and packed flags. PageScaffold passes
 * every argument unchanged to Scaffolds.scaffold, while AppBarBlock builds an IconButton from
 * onBackClick and runs its content lambda on the current composer.
 */
package app.block

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import app.compose.joins.Scaffolds

/** Lowered material3 `Scaffold(modifier, topBar, ..., content)` as the public FX page calls it. */
fun PageScaffold(
    modifier: Modifier?, topBar: ComposableLambda?, bottomBar: Any?, snackbarHost: Any?, floatingActionButton: Any?,
    floatingActionButtonPosition: Int, containerColor: Long, contentColor: Long, contentWindowInsets: Any?,
    content: ComposableLambda, composer: Composer, intFlagValue: Int, intFlagValue2: Int,
) = Scaffolds.scaffold(modifier, topBar, bottomBar, snackbarHost, floatingActionButton, floatingActionButtonPosition, containerColor,
    contentColor, contentWindowInsets, content, composer, intFlagValue, intFlagValue2)

/** Lowered material3 `IconButton(onClick, modifier, enabled, colors, interactionSource, content)`; bit 2 of [intFlagValue2]: enabled. */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
fun AppBarBlock(
    onBackClick: () -> Unit, modifier: Modifier?, enabled: Boolean, colors: Any?, interactionSource: MutableInteractionSource?,
    content: Function2<*, *, *>, composer: Composer, intFlagValue: Int, intFlagValue2: Int,
) {
    // The button is enabled when bit 2 of intFlagValue2 is set, meaning enabled took its default,
    // or when enabled itself is true. A caller can disable it only by clearing that bit and also
    // passing false.
    val block: @Composable () -> Unit = {
        IconButton(onBackClick, modifier ?: Modifier, intFlagValue2 and 4 != 0 || enabled) {
            (content as (Composer, Int) -> Unit)(currentComposer, 0)
        }
    }
    (block as (Composer, Int) -> Unit)(composer, 0)
}
