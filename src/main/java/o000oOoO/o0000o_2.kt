package o000oOoO

import androidx.compose.runtime.SnapshotMutationPolicy
import androidx.compose.runtime.structuralEqualityPolicy

/** Compose's structural equality policy for state, under its obfuscated name. */
object o0000o_2 {
    val OooO00o: SnapshotMutationPolicy<Any?> = structuralEqualityPolicy()
}
