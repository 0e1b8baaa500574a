/*
 * Forwards each back press to the lambda, passing this callback as the argument.
 */
package app.ui.view

import androidx.activity.OnBackPressedCallback

class BackCallbackHelper(
    val callback: (OnBackPressedCallback) -> Unit,
    enabled: Boolean,
) : OnBackPressedCallback(enabled) {

    override fun handleOnBackPressed() {
        callback.invoke(this)
    }
}
