package app.collection

/** The list's item at the index, or null past its end (`getOrNull` as the compiled callers name it). */
object ItemLookup {
    fun <T> findItem(index: Int, list: List<T>): T? = list.getOrNull(index)
}
