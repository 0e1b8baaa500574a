package app.compose.graphics

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier

/** Lowered `ChartPanel(modifier, content)` (`SwitchLambda2` case 0): the panel's [content] in a box of [modifier]. */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
fun ChartPanel(modifier: Modifier, content: ComposableLambda, composer: Composer, changed: Int) {
    val block: @Composable () -> Unit = { Box(modifier) { content.invoke(currentComposer, 0) } }
    (block as (Composer, Int) -> Unit)(composer, 0)
}
