/*
 * Activity-result callback that deletes the announcement at a stored list position when the
 * launched screen returns OK with the delete flag set.
 */
package announcement

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.lifecycle.lifecycleScope
import com.jaltaren.am.home.announcement.AnnouncementListFragment
import kotlinx.coroutines.launch

class DeleteResultHandler(
    private val frg: AnnouncementListFragment,
    private val position: Int
) : (ActivityResult) -> Unit {
    override fun invoke(result: ActivityResult) {
        if (result.resultCode != Activity.RESULT_OK) return
        val isDelete = result.data?.getBooleanExtra("_action_delete", false) ?: false
        if (!isDelete) return
        // The position was captured at launch; if the list no longer has that index, nothing is
        // deleted.
        val item = frg.pagingDataHolder.getOrNull(position) ?: return
        frg.lifecycleScope.launch {
            deleteAnnouncement(frg, item, position)
        }
    }
}
