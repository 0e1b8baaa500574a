/*
 * Wraps a PDF save as a no-argument function object: invoking it launches saveOpenPdf on the IO
 * dispatcher inside the activity's lifecycle scope.
 */
package app.profile.ui

import androidx.lifecycle.lifecycleScope
import com.jaltaren.am.profile.ClientPortalWebActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SaveImageAction(val activity: ClientPortalWebActivity, val filename: String, val bytes: ByteArray) : () -> Unit {
    override operator fun invoke() {
        activity.lifecycleScope.launch(Dispatchers.IO) {
            activity.saveOpenPdf(filename, bytes)
        }
    }

}
