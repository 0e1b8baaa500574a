/*
 * Holds at most one spinner dialog: show dismisses the held one before building the next, and
 * dismiss both closes it and forgets it.
 */
package app.loading

import android.app.Dialog
import android.content.Context
import android.widget.ProgressBar
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/** The one loading dialog: a spinner over the screen until dismissed or its owner is destroyed. */
object LoadingDialog {
    private var dialog: Dialog? = null

    @JvmStatic
    fun show(context: Context, owner: LifecycleOwner, message: CharSequence?, cancelable: Boolean) {
        dismiss()
        dialog = Dialog(context).apply {
            setContentView(ProgressBar(context))
            setCancelable(cancelable)
            message?.let { setTitle(it) }
            show()
        }
        // Each show adds an observer to the owner's lifecycle; on destroy it calls dismiss, which
        // closes whichever dialog is held at that moment.
        owner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) = dismiss()
        })
    }

    @JvmStatic
    fun dismiss() {
        dialog?.dismiss()
        dialog = null
    }
}
