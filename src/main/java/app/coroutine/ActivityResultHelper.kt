/*
 * Registers an activity-result contract with a registry once, at construction, and keeps the
 * launcher it returns. Results go to an OrderCallbackHandler built around this helper. The
 * callback stays mutable so it can be attached later.
 */
package app.coroutine

import android.content.Intent
import app.order.ui.OrderCallbackHandler

class ActivityResultHelper<I, O>(
    registry: OooO0o0.OooO0OO_2,
    contract: OooO0o.OooO00o_2<I, O>,
    callback: ((O) -> Unit)?
) {
    var callback: ((O) -> Unit)? = null
    val launcher: OooO0o0.OooO0Oo_2<I>

    init {
        this.callback = callback
        this.launcher = registry.registerForActivityResult(contract, OrderCallbackHandler(this) as androidx.activity.result.ActivityResultCallback<O>)
    }

    class ActivityResultFactory {
        fun create(registry: OooO0o0.OooO0OO_2): ActivityResultHelper<Intent, OooO0o0.OooO00o_2> {
            // The factory always passes a null callback, so callers must assign one before results
            // can be handled.
            return ActivityResultHelper(registry, OooO0o.OooO0OO_2(), null)
        }
    }

    companion object {
        /**
         * 工厂对象，用于创建[ActivityResultHelper]实例。
         */
        val FACTORY = ActivityResultFactory()
    }

}
