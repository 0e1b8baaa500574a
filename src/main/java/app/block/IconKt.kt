package app.block

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector

/** Lowered material3 `Icon(painter, ...)` ([Icon]) under the facade name some rows use. */
object IconKt {
    fun Icon(painter: Painter, contentDescription: String?, modifier: Modifier, tint: Long, composer: Composer, changed: Int, default: Int) =
        app.block.Icon(painter, contentDescription, modifier, tint, composer, changed, default)
}

/** Lowered material3 `Icon(imageVector, contentDescription, modifier, tint)`; bit 3 of [default] takes the default tint. */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
fun Icon(imageVector: ImageVector, contentDescription: String?, modifier: Modifier, tint: Long, composer: Composer, changed: Int, default: Int) {
    val block: @Composable () -> Unit = {
        if (default and 8 != 0) Icon(imageVector, contentDescription, modifier) else Icon(imageVector, contentDescription, modifier, Color(tint.toULong()))
    }
    (block as (Composer, Int) -> Unit)(composer, 0)
}

/** material3 `IconButton(onClick)` whose content is a lowered lambda (the password field's eye, LoginDialogs). */
@Composable
fun IconButton(onClick: () -> Unit, content: (Composer, Int) -> Unit) =
    androidx.compose.material3.IconButton(onClick) { content(androidx.compose.runtime.currentComposer, 0) }

/** The colours of a settings row's parts: its value's text ([valueColor]). */
class ThemeColors(val valueColor: Color)

object ColorLocals {
    // a grey value text (a guess: no first-commit file sets it)
    val LocalThemeColors = staticCompositionLocalOf { ThemeColors(Color(0xFF8E8E93)) }
}
