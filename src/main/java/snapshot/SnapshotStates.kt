package snapshot

/** `mutableStateOf(value, policy)` under the name the home dashboard's lowered rows import. */
typealias SnapshotStates = app.compose.joins.SnapshotStates
