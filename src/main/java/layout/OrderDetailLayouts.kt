package layout

/** The order history row's and the watchlist screen's layout names, pointed at the existing joins. */
typealias ColumnLayouts = layouts.ColumnLayouts
typealias RowLayouts = layoutscope.MeasurePolicyHolder
typealias BoxLayouts = app.compose.joins.HomeBoxes

/** A lowered text's size (`sp(13)`, packed) and `Spacer(modifier)`. */
object ComposeTextSize {
    fun sp(value: Int): Long = layouts.SpacerLayouts.textSize(value)
    fun spacer(modifier: androidx.compose.ui.Modifier, composer: androidx.compose.runtime.Composer) =
        layouts.SpacerLayouts.spacer(modifier, composer)
}
