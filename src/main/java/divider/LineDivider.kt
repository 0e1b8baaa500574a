/*
 * Draws a Material 3 horizontal divider from a lowered call that passes its composer explicitly.
 */
package divider

import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/** Lowered thin divider line: material3 `HorizontalDivider(modifier)`. */
object LineDividerKt {
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun LineDivider(changed: Int, modifier: Modifier?, color: Any?, composer: Composer) {
        // A null modifier falls back to the empty Modifier; the divider keeps its default color.
        val block: @Composable () -> Unit = { HorizontalDivider(modifier ?: Modifier) }
        (block as (Composer, Int) -> Unit)(composer, 0)
    }
}
