package vectors

/** compose-runtime's `MutableVector` as the profile's dialog code names it (read by index). */
typealias ActionVector = androidx.compose.runtime.collection.MutableVector<*>
