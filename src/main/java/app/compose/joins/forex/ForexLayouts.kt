package layouts

/** The scrolling column of a ticket's frame its rows are drawn in. */
typealias ScaffoldScope = androidx.compose.foundation.layout.ColumnScope
