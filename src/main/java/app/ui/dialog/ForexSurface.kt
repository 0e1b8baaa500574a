package app.ui.dialog

import androidx.compose.foundation.BorderStroke
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** Lowered material3 `Surface(modifier, shape, ..., content)` as the public FX card calls it; unset values take the defaults. */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
fun ForexSurface(
    modifier: Modifier?, shape: Shape?, color: Long, contentColor: Long, tonalElevation: Float, shadowElevation: Float,
    border: BorderStroke?, content: ComposableLambda, composer: Composer, intFlagValue: Int, intFlagValue2: Int,
) {
    // Bit i of intFlagValue2 set means parameter i takes its default: 0x2 shape, 0x4 colour, 0x8
    // content colour, 0x10 and 0x20 elevations, 0x40 border. With 0x0C the surface takes the theme
    // surface colour and its matching content colour; a null shape also falls back to
    // RectangleShape.
    val block: @Composable () -> Unit = {
        val bg = if ((intFlagValue2 and 0x4) != 0) MaterialTheme.colorScheme.surface else Color(color.toULong())
        Surface(
            modifier = modifier ?: Modifier,
            shape = if ((intFlagValue2 and 0x2) != 0 || shape == null) RectangleShape else shape,
            color = bg,
            contentColor = if ((intFlagValue2 and 0x8) != 0) contentColorFor(bg) else Color(contentColor.toULong()),
            tonalElevation = if ((intFlagValue2 and 0x10) != 0) 0.dp else Dp(tonalElevation),
            shadowElevation = if ((intFlagValue2 and 0x20) != 0) 0.dp else Dp(shadowElevation),
            border = if ((intFlagValue2 and 0x40) != 0) null else border,
        ) { content.invoke(currentComposer, 0) }
    }
    (block as (Composer, Int) -> Unit)(composer, 0)
}
