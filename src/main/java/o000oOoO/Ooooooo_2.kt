package o000oOoO

import androidx.compose.runtime.SnapshotMutationPolicy
import androidx.compose.runtime.neverEqualPolicy

/** Compose's never-equal policy for state (a state set to the same list changed in place still notifies), under its obfuscated name. */
object Ooooooo_2 {
    val OooO00o: SnapshotMutationPolicy<Any?> = neverEqualPolicy()
}
