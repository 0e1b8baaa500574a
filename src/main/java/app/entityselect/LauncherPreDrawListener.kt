/*
 * Acts as a pre-draw hook that cancels each frame while the launcher's launch is pending, then
 * removes itself and navigates to the next screen.
 */
package app.entityselect

import android.view.View
import android.view.ViewTreeObserver
import com.jaltaren.trading.LauncherActivity

class LauncherPreDrawListener(
    val activity: LauncherActivity,
    val decorView: View
) : ViewTreeObserver.OnPreDrawListener {

    override fun onPreDraw(): Boolean {
        if (activity.launchPending.get()) return false
        decorView.viewTreeObserver.removeOnPreDrawListener(this)
        activity.navigateToNext()
        return true
    }
}
