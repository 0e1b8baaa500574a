package app.timeframe

/** The chart title's icon (`ChartTitle`'s painter) under the name the merged restart lambda (`ComposableWrapper`) casts it to. */
typealias TimeFrame = androidx.compose.ui.graphics.painter.Painter
