package app.component

import android.app.Activity
import android.app.Dialog
import android.view.View
import android.view.Window
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.base.IdRes
import app.base.LayoutRes

/** The loading indicator that screens show over themselves while a request runs. */
object ComponentRegistry {
    val manager = ProgressHud()

    class ProgressHud {
        private var dialog: Dialog? = null

        /** Shows the indicator over the activity, with the message if there is one, until [detach] or the owner ends. */
        fun register(activity: Activity, owner: LifecycleOwner, message: String?, cancelable: Boolean) {
            detach()
            val hud = Dialog(activity)
            hud.requestWindowFeature(Window.FEATURE_NO_TITLE)
            hud.setContentView(LayoutRes.dialog_progerss_hud)
            hud.findViewById<TextView>(IdRes.text_message).apply {
                text = message
                visibility = if (message.isNullOrEmpty()) View.GONE else View.VISIBLE
            }
            hud.setCancelable(cancelable)
            hud.show()
            dialog = hud
            owner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
                if (event == Lifecycle.Event.ON_DESTROY) detach()
            })
        }

        fun detach() {
            dialog?.dismiss()
            dialog = null
        }
    }
}
