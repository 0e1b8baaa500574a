package layout

/** Lowered `MultiMeasureLayout` under the name the home dashboard's lowered rows import. */
typealias Layouts = app.compose.joins.Layouts
