@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE") // TextUnit's packed value
package layout

import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.sp

/** A button's content scope (material3's buttons lay out their content in a row). */
typealias ButtonScope = androidx.compose.foundation.layout.RowScope

/** The watchlist's add button's gap and text size (`AddButtonLambda`). */
object Spacing {
    /** Lowered `Spacer(modifier)`. */
    @Suppress("UNCHECKED_CAST")
    fun Divider(modifier: Modifier, composer: Composer) {
        val block: @Composable () -> Unit = { Spacer(modifier) }
        (block as (Composer, Int) -> Unit)(composer, 0)
    }

    /** [value] sp, packed. */
    fun dp(value: Int): Long = value.sp.packedValue
}
