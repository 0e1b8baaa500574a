package loading

import android.app.Activity
import androidx.lifecycle.LifecycleOwner
import app.loading.LoadingDialog

/** The loading indicator over a screen, under the name the news pages call it by (the app's LoadingDialog). */
object LoadingHelper {
    fun show(activity: Activity, owner: LifecycleOwner, message: String?, cancelable: Boolean) =
        LoadingDialog.show(activity, owner, message, cancelable)

    fun dismiss() = LoadingDialog.dismiss()
}
