package helpers

/** The content type of each item of a lowered `items(list)`: the default, none. */
class OrderListLazyFactory(private val items: List<*>, @Suppress("unused") private val kind: Int) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = items[index].let { null }
}

/** The composite key hash of a lowered layout node. */
typealias CompositeKeyHashes = app.compose.joins.CompositeKeyHashes
