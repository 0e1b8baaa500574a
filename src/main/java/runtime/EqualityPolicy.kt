package runtime

import androidx.compose.runtime.SnapshotMutationPolicy
import androidx.compose.runtime.structuralEqualityPolicy

/** Compose's structural equality policy (`structuralEqualityPolicy()`) as the compiled callers name it. */
val EqualityPolicy: SnapshotMutationPolicy<Any?> = structuralEqualityPolicy()
