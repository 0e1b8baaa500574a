package app.flow

/** The scope of a reorderable list's item (`sh.calvin.reorderable`), as the columns screen's dragged row takes it. */
typealias ReorderableState = sh.calvin.reorderable.ReorderableCollectionItemScope
