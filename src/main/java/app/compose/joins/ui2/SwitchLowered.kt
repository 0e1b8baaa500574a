package app.trade.ui3

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.unit.dp

/** Lowered `Switch(checked, onChange, ...)`: bits 2-5 of [default] leave the track flag and the thumb's sizes at their defaults. */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
fun Switch(
    checked: Boolean, onChange: (Boolean) -> Unit, trackEnabled: Boolean, thumbHeight: Float, thumbWidth: Float,
    thumbPadding: Float, composer: Composer, changed: Int, default: Int,
) {
    fun d(i: Int) = default and (1 shl i) != 0
    val block: @Composable () -> Unit = {
        Switch(checked, onChange, if (d(2)) true else trackEnabled, if (d(3)) 64.dp else thumbHeight.dp,
            if (d(4)) 26.dp else thumbWidth.dp, if (d(5)) 10.dp else thumbPadding.dp)
    }
    (block as (Composer, Int) -> Unit)(composer, 0)
}
