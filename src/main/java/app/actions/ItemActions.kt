package app.actions

/** The table's horizontal scroll, shared by the title row and the stock rows. */
typealias ItemActions = androidx.compose.foundation.ScrollState
