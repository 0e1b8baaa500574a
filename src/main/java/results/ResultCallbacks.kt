// The activity-result callback under the name the code uses (app.order.ui.OrderCallbackHandler, one merged lambda class).
package results

import androidx.activity.result.ActivityResultCallback

object ResultCallbacks {
    interface ResultListener : ActivityResultCallback<Any?> {
        fun onResult(param: Any?)

        override fun onActivityResult(result: Any?) = onResult(result)
    }
}
