package selectors

/** The content type of a lazy list's item at an index: none (every item of [items] alike). */
class ListItemSelector(private val items: List<*>, private val kind: Int) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = null
}
