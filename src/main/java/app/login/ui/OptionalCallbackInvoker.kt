/*
 * Runs an optional no-argument callback. Kind 0 requires it with !! and throws on null, while any
 * other kind skips a null callback.
 */
package app.login.ui

import kotlin.jvm.internal.Lambda

public class OptionalCallbackInvoker(
    val callback: Function0<Unit>?,
    val kind: Int
) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        when (this.kind) {
            0 -> {
                this.callback!!.invoke()
            }
            else -> {
                this.callback?.invoke()
            }
        }
    }
}
