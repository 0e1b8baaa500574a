package app.support

import androidx.compose.ui.graphics.Color

/** A colour at [alpha] (the tickets' divider). */
object ComposeFactoryHolder {
    fun tint(alpha: Float, color: Color): Color = app.compose.joins.Colors.withAlpha(alpha, color)

    /** The highlighted price row's background (the trade screens' price row). */
    val highlightColor: Color get() = theme.highlightColor
}
