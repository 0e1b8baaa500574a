/*
 * Wraps an optional no-argument callback; invoking with null does nothing.
 */
package app.coroutine

internal class CountDownTickCallback(private val callback: (() -> Unit)?) {
    fun invokeCallback() {
        callback?.invoke()
    }
}
