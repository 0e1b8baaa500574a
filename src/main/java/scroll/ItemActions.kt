package scroll

/** The scrollable tab row's scroll state (`app.watchlist.ui.ScrollableTabData`). */
typealias ItemActions = androidx.compose.foundation.ScrollState
