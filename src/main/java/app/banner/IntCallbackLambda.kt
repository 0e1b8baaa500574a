/*
 * Binds an Int to a callback, giving a no-argument function that passes that value on.
 */
package app.banner

class IntCallbackLambda(
    val value: Int,
    val callback: (Int) -> Unit,
) : () -> Unit {

    override fun invoke() {
        callback(value)
    }
}
