/*
 * Pairs an Int with an optional callback, passing that value on invocation.
 */
package app.coroutine

internal class CountDownTickInvoker(private val value: Int, private val callback: ((Int) -> Unit)?) {
    fun invokeCallback() {
        callback?.invoke(value)
    }
}
