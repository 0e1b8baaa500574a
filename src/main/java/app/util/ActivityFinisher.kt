package app.util

import android.app.Activity
import android.view.inputmethod.InputMethodManager

/** Closes a page: hides the soft keyboard its field may have open, then finishes the activity. */
object ActivityFinisher {
    fun finish(activity: Activity) {
        val focus = activity.currentFocus
        if (focus != null) {
            (activity.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager)
                .hideSoftInputFromWindow(focus.windowToken, 0)
        }
        activity.finish()
    }

    /** The close button of the list pages: the same as [finish]. */
    fun hideKeyboard(activity: Activity) = finish(activity)
}
