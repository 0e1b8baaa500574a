package Oooooo0

/** A list Compose observes, under the obfuscated name the alert list's restart (`NewsComposeLambda`) casts to. */
typealias OooOOoo_2<T> = androidx.compose.runtime.snapshots.SnapshotStateList<T>
