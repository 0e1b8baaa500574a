package measure

// compose-ui's layout types under the names the watchlist's constraint measure policies import.
typealias Measurable = androidx.compose.ui.layout.Measurable
typealias MeasureResult = androidx.compose.ui.layout.MeasureResult
typealias MeasureScope = androidx.compose.ui.layout.MeasureScope

/** Lowered `Layout(content, modifier, measurePolicy)` (the trade screen host's constraint layout). */
typealias Layouts = app.compose.joins.Layouts
