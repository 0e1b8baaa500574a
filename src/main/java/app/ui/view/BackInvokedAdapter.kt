/*
 * Routes platform back-invoked events to a lambda when kind is 0, and to the target dispatcher's
 * onBackPressed for any other kind; the target is cast at call time.
 */
package app.ui.view

import android.window.OnBackInvokedCallback
import androidx.activity.OnBackPressedDispatcher as BackPressHandler

class BackInvokedAdapter(
    val target: Any,
    val kind: Int,
) : OnBackInvokedCallback {

    @Suppress("UNCHECKED_CAST")
    override fun onBackInvoked() {
        when (kind) {
            0 -> (target as () -> Unit).invoke()
            else -> (target as BackPressHandler).onBackPressed()
        }
    }
}
