/*
 * A callback that calls onChange(false) only when both captured flags are true; otherwise it does
 * nothing.
 */
package app.trade.ui3

class InvokeWithFalseIfBoth(
    val first: Boolean,
    val second: Boolean,
    val onChange: (Boolean) -> Unit,
) : () -> Unit {
    override fun invoke() {
        if (first && second) {
            onChange(false)
        }
    }
}
