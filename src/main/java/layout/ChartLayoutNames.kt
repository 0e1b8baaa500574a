package layout

/** The lowered texts' sizes and spacer ([layouts.SpacerLayouts]) under the package the chart picker's watchlist rows import. */
typealias SpacerLayouts = layouts.SpacerLayouts

/** A lowered layout's measure policy under the name the chart panel's button body types it by. */
typealias CardScope = androidx.compose.ui.layout.MeasurePolicy

/** The scope of the chart panel's settlement row value (`TradeParamRowContent`): a row. */
typealias FloatTradeParamRowScope = androidx.compose.foundation.layout.RowScope
