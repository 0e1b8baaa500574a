/*
 * Adapts two material3 Icon calls to callers that hold a Composer. Each method wraps the real call
 * in a composable lambda and invokes it through its (Composer, Int) function form with the given
 * composer. The changed value passed to the inner call is always 0, whatever the caller passed.
 */
package material

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector

/** Lowered material3 `Icon(imageVector, contentDescription = null, modifier, tint)`. */
object IconKt {
    @JvmStatic
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun Icon(imageVector: ImageVector, modifier: Modifier, tint: Color, composer: Composer, changed: Int) {
        // contentDescription is fixed to null here, so this icon has no description for
        // accessibility services.
        val block: @Composable () -> Unit = { Icon(imageVector, null, modifier, tint) }
        (block as (Composer, Int) -> Unit)(composer, 0)
    }

    /** Lowered material3 `Icon(painter, contentDescription, modifier, tint)`; bit 3 of [default] takes the default tint. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun Icon(painter: Painter, contentDescription: String?, modifier: Modifier?, tint: Long, composer: Composer, changed: Int, default: Int) {
        // A null modifier becomes the empty Modifier. If bit 3 of default is set (default = 8),
        // the tint argument is ignored and material3's default tint is used. Otherwise the Long is
        // reinterpreted as a packed Color.
        val block: @Composable () -> Unit = {
            val m = modifier ?: Modifier
            if (default and 8 != 0) Icon(painter, contentDescription, m) else Icon(painter, contentDescription, m, Color(tint.toULong()))
        }
        (block as (Composer, Int) -> Unit)(composer, 0)
    }
}
