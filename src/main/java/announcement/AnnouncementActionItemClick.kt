/*
 * Click handler that asks the view model to mark an announcement read.
 */
package announcement

import app.home.bean.AnnouncementBean
import com.jaltaren.am.home.announcement.AnnouncementListFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn

suspend fun AnnouncementListFragment.announcementActionItemClick(item: AnnouncementBean, position: Int) {
    val ans = viewModel.value
    // flowOn shifts only upstream work to IO; results are collected in the caller's context.
    ans.stateHolder.updateAnnouncementReadStatus(item.id)
        .flowOn(Dispatchers.IO)
        .collect(
            ReadStatusCollector(this, position, item)
        )
}
