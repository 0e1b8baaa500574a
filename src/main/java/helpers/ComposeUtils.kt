package helpers

import androidx.compose.ui.Modifier

/** Lowered `Modifier.clickable(onClick)` of the chart picker's watchlist rows; a set bit of [default] takes that parameter's default. */
object ComposeUtils {
    fun selectableItem(default: Int, modifier: Modifier, onClick: () -> Any?, enabled: Boolean): Modifier =
        androidx.compose.foundation.OooO0O0_2.OooO0OO(modifier, enabled, null, onClick, default)
}
