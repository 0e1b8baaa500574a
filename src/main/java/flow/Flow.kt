package flow

/** kotlinx's `Flow` under the name the trending page's scaffold imports. */
typealias Flow<T> = kotlinx.coroutines.flow.Flow<T>
