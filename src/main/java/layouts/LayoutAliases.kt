package layouts

import androidx.compose.foundation.layout.ColumnScope

/** The orders' lowered card's layout names, pointed at the existing joins. */
typealias Arrangements = layout.Arrangements
/** The swipe bubble's labels' box policy. */
typealias BoxMeasurePolicyFactory = box.BoxMeasurePolicyFactory
typealias RowLayouts = app.compose.joins.RowLayouts

/** The watchlist add page's names: its column's policy, `Arrangement` (`Alignment.Top`, `.Start`, `.SpacedAligned`), scopes. */
typealias ColumnScopeFactory = ColumnLayouts
typealias Alignment = layout.Arrangements
typealias ScopeMarker = androidx.compose.foundation.layout.RowScope
typealias PaddingScope = androidx.compose.foundation.layout.PaddingValues

/** The scope of a card's column content. */
typealias CardColumnScope = ColumnScope
