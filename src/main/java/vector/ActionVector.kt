package vector

/** A list shown on screen whose items are replaced as updates arrive (e.g. a SnapshotStateList). */
typealias ActionVector = MutableList<Any?>
