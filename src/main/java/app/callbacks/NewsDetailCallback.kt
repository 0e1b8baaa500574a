package app.callbacks

/** A click by case: 1, a news row opening its detail ([target] called with [item]). */
class NewsDetailCallback(private val kind: Int, private val target: Any, private val item: Any) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() = when (kind) {
        1 -> (target as (Any) -> Unit)(item)
        else -> error("NewsDetailCallback case $kind")
    }
}
