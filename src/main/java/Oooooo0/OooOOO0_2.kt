package Oooooo0

/** Lowered `items(list, contentType = type)`'s content type of an index: [type] of that item. */
class OooOOO0_2(@Suppress("UNUSED_PARAMETER") kind: Int, private val list: List<*>, private val type: (Any?) -> Any?) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = type(list[index])
}
