package app.ui.actions

/** A row's click: kind 1 hands the row's [item] to [action] (a terms row opens its document). */
class ClickLambda(private val kind: Int, private val action: Any, private val item: Any?) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (kind) {
            1 -> (action as (Any?) -> Unit)(item)
        }
    }
}
