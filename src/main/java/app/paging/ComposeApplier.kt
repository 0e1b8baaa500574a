package app.paging

/** The pages loaded so far and the item the list shows ([currentIndex]); each item knows the key of its page. */
class ComposeApplier<K : Any, V : Any>(val pages: List<Page<K, V>>, val currentIndex: Int?) {

    class Page<K : Any, V : Any>(val data: List<V>, val params: K?)

    /** The page holding item [index] of the whole list. */
    fun getItem(index: Int): Page<K, V>? {
        var start = 0
        for (page in pages) {
            if (index < start + page.data.size) return page
            start += page.data.size
        }
        return null
    }
}
