package app.profile.ui

/**
 * Shared callback: tag 0 passes [target] as the account to [callback];
 * any other tag looks up the list item at the given index and yields no content type.
 */
internal class SubAccountActionLambda(
    private val tag: Int,
    private val target: Any?,
    private val callback: Any,
) : (Any?) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? = when (tag) {
        0 -> {
            val account = target as String
            (callback as (String) -> Unit)(account)
        }

        else -> {
            (target as List<*>)[(value as Number).toInt()]
            null
        }
    }

}
