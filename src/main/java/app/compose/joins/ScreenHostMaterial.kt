package material

/** Lowered `HorizontalDivider(thickness, color, modifier)` ([widgets.ScrollbarThumb]): the trade screen host's rule. */
object Dividers {
    fun divider(thickness: Float, changed: Int, default: Int, color: Long, modifier: androidx.compose.ui.Modifier?, composer: androidx.compose.runtime.Composer) =
        widgets.ScrollbarThumb(thickness, changed, default, color, modifier, composer)
}
