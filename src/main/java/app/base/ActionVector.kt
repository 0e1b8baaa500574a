package app.base

/** A list that Compose observes (the webinars page's list). */
typealias ActionVector<T> = androidx.compose.runtime.snapshots.SnapshotStateList<T>
