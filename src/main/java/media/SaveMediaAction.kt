package media

import androidx.lifecycle.lifecycleScope
import app.profile.ui.saveImage
import com.jaltaren.am.profile.ClientPortalWebActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Saves the image the client portal sent ([kind] 1: an image) to the pictures folder, once storage may be written.
 * The first commit's `app.profile.dialog.DialogSaveAction` holds the same branch beside a copy of Compose's private dialog.
 */
class SaveMediaAction(
    private val activity: ClientPortalWebActivity,
    private val filename: String,
    private val suffix: String,
    private val bytes: ByteArray,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        activity.lifecycleScope.launch(Dispatchers.IO) { saveImage(filename, suffix, bytes, activity) }
    }
}
