package lists

/** Lowered `items(list)`'s content type (`{ index -> contentType(list[index]) }` over the default `{ null }`): none. */
class ItemTypeLambda(@Suppress("UNUSED_PARAMETER") items: List<*>, @Suppress("UNUSED_PARAMETER") case: Int) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = null
}
