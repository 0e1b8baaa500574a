package actions

/** A click bound to its argument (kind 6: a working order's row shows its detail). */
class ActionHelper(@JvmField val kind: Int, private val action: Any?, private val argument: Any?) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        (action as (Any?) -> Unit)(argument)
    }
}
