package app.flow

/** The watchlist editor's reorderable list state (`sh.calvin.reorderable`), as its rows take it. */
typealias ItemFlow = sh.calvin.reorderable.ReorderableLazyListState
