package layout

/** Lowered `MultiMeasureLayout` under the name the home dashboard's lowered rows import. */
typealias Layouts = app.compose.joins.Layouts

/** A FlowRow's content scope (the watchlist add page's tags) as the row scope it is (they use none of its own members). */
typealias FlowRowScope = androidx.compose.foundation.layout.RowScope
