package collections

/** A list the lowered screens take (the summary's positions: its view model's snapshot list). */
typealias ActionVector<T> = List<T>
