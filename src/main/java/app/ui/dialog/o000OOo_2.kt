package app.ui.dialog

import androidx.compose.material3.DividerDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/** material3's `HorizontalDivider` under its obfuscated name; a set bit of [default] leaves the modifier (1), thickness (2), colour (4) at theirs. */
object o000OOo_2 {
    @Suppress("UNCHECKED_CAST")
    fun OooO00o(thickness: Float, changed: Int, default: Int, color: Long, modifier: Modifier?, composer: Composer) {
        val block: @Composable () -> Unit = {
            HorizontalDivider(
                if (default and 1 != 0) Modifier else modifier ?: Modifier,
                if (default and 2 != 0) DividerDefaults.Thickness else thickness.dp,
                if (default and 4 != 0) DividerDefaults.color else Color(color.toULong()),
            )
        }
        (block as (Composer, Int) -> Unit)(composer, 0)
    }

    /** The same under the name the watchlist's rows call it by. */
    fun ScrollbarThumb(thickness: Float, changed: Int, default: Int, color: Long, modifier: Modifier?, composer: Composer) =
        OooO00o(thickness, changed, default, color, modifier, composer)
}

/** The divider under the name the watchlist's rows read it by. */
typealias Scrollbar = o000OOo_2
