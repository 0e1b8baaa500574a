package material

import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier

/**
 * Lowered `IconButton(onClick, modifier, enabled, colors, interactionSource, content)` as the order history row calls it;
 * a set bit of [default] means that parameter takes its default (bit 1 modifier, bit 2 enabled; colors and interaction
 * source are always left at theirs).
 */
object ButtonDefaults {
    @Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
    fun iconButton(
        onClick: Function0<*>?, modifier: Modifier?, enabled: Boolean, colors: Any?, interactionSource: Any?,
        content: Function2<*, *, *>?, composer: Composer, changed: Int, default: Int,
    ) {
        val slot = content as ((Composer, Int) -> Unit)?
        val block: @Composable () -> Unit = {
            IconButton({ onClick?.invoke() }, modifier ?: Modifier, default and 4 != 0 || enabled) { slot?.invoke(currentComposer, 0) }
        }
        (block as (Composer, Int) -> Unit)(composer, 0)
    }
}
