package app.ui.dialog

import androidx.compose.foundation.BorderStroke
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape

/** Lowered material3 `Surface(modifier, shape, ..., content)` as the public FX card calls it; unset values take the defaults. */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
fun ForexSurface(
    modifier: Modifier?, shape: Shape?, color: Long, contentColor: Long, tonalElevation: Float, shadowElevation: Float,
    border: BorderStroke?, content: ComposableLambda, composer: Composer, intFlagValue: Int, intFlagValue2: Int,
) {
    val block: @Composable () -> Unit = {
        Surface(modifier ?: Modifier) { content.invoke(currentComposer, 0) }
    }
    (block as (Composer, Int) -> Unit)(composer, 0)
}
