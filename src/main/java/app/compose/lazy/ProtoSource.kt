package app.compose.lazy

/** A lazy list's scroll state, under the name the columns screen's lowered content takes it by. */
typealias ProtoSource = androidx.compose.foundation.lazy.LazyListState
