package layout

import androidx.compose.foundation.layout.ColumnScope

/** The Column's measure policies under the package the lowered watchlist screen imports them from. */
typealias ColumnLayouts = layouts.ColumnLayouts

/** The scope a lowered Column hands its content. */
val ScreenDefaults: ColumnScope get() = app.compose.joins.ColumnScopeInstance.instance
