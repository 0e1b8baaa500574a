package runtime

/** A read-only compose state. */
typealias ValueState<T> = androidx.compose.runtime.State<T>
