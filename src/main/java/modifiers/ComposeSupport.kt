package modifiers

import androidx.compose.ui.Modifier

/** `Modifier.clickable(onClick)` and the restart flags as the trade-quote page's lowered rows call them. */
object ComposeSupport {
    fun clickableDefault(mask: Int, modifier: Modifier, onClick: () -> Any?, enabled: Boolean): Modifier =
        app.compose.joins.ComposeUtils.clickable(mask, modifier, onClick, enabled)
    fun clickable(modifier: Modifier, onClick: () -> Any?): Modifier = app.compose.joins.ComposeUtils.clip(modifier, onClick)
    fun clickable(mask: Int, modifier: Modifier, onClick: () -> Any?, enabled: Boolean): Modifier = clickableDefault(mask, modifier, onClick, enabled)
    fun updateChangedFlags(flags: Int): Int = recompose.updateChangedFlags(flags)
}

/** The same under the name the watchlist add page imports. */
typealias ComposeHelpers = ComposeSupport
