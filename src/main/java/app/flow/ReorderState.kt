package app.flow

/** The reorderable list's state ([ItemFlow]) under the name the columns screen's lowered content takes it by. */
typealias ReorderState = ItemFlow
