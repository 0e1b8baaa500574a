package layout

import androidx.compose.foundation.layout.ColumnScope

/** The scope a lowered Column hands its content. */
val ScreenDefaults: ColumnScope get() = app.compose.joins.ColumnScopeInstance.instance
