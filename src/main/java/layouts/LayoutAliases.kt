package layouts

import androidx.compose.foundation.layout.ColumnScope

/** The orders' lowered card's layout names, pointed at the existing joins. */
typealias Arrangements = layout.Arrangements
/** The swipe bubble's labels' box policy. */
typealias BoxMeasurePolicyFactory = box.BoxMeasurePolicyFactory
typealias RowLayouts = app.compose.joins.RowLayouts

/** The scope of a card's column content. */
typealias CardColumnScope = ColumnScope
