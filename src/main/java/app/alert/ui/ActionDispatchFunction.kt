package app.alert.ui

/** A lowered list's click: [kind] 3 runs the symbol menu's action [arg] through its selector [target]. */
class ActionDispatchFunction(private val kind: Int, private val target: Any, private val arg: Any) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (kind) {
            3 -> (target as (Any) -> Unit)(arg)
        }
    }
}
