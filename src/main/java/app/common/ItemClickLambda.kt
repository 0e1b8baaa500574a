package app.common

/** A list row's click: hands [item] to [handler]. */
class ItemClickLambda(val kind: Int, val handler: Function1<*, *>, val item: Any?) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        (handler as (Any?) -> Unit)(item)
    }
}
