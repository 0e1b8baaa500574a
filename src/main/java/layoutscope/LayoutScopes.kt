package layoutscope

/** The column and row scopes under the names the trade rows' lowered lambdas import (`TradeRowWrapper`). */
typealias ContentScope = androidx.compose.foundation.layout.ColumnScope
typealias ScopeMarker = androidx.compose.foundation.layout.RowScope
/** The row scope a parameter row's content runs in (`TradeDateRow`'s date text). */
typealias LabelScope = androidx.compose.foundation.layout.RowScope
