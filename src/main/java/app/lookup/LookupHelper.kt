package app.lookup

/** Lookups in lists as the lowered callers make them. */
object LookupHelper {
    /** The element at [index], or null outside the list (`getOrNull`). */
    fun <T> find(index: Int, list: List<T>): T? = list.getOrNull(index)
}
