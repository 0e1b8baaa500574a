@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package layout

import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.sp

/** Unit helpers as the lowered calls use them: a font size in sp as the packed TextUnit the lowered Text takes. */
object LayoutUtils {
    @JvmStatic
    fun sp(value: Int): Long = value.sp.packedValue

    /** Lowered `Spacer(modifier)`. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun spacer(modifier: Modifier, composer: Composer) {
        val block: @Composable () -> Unit = { Spacer(modifier) }
        (block as (Composer, Int) -> Unit)(composer, 0)
    }
}
